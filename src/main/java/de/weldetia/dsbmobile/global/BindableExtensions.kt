/*
 * Shortcut for creating a BindableProperty with this observable as the one notified of changes.
 */
package de.weldetia.dsbmobile.global

import androidx.databinding.BaseObservable
import kotlin.reflect.KMutableProperty0

/**
 * Default comparison is ==; an equal new value is ignored.
 */
fun <T : Any> BaseObservable.bindProperty(
    _valueProperty: KMutableProperty0<T>,
    areContentsTheSame: (T, T) -> Boolean = { first, second -> first == second },
    expression: ((oldValue: T, newValue: T) -> Unit)? = null,
) = BindableProperty(
    _valueProperty = _valueProperty,
    observer = this,
    areContentsTheSame = areContentsTheSame,
    expression = expression
)
