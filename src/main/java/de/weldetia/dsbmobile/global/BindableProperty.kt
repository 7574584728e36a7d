package de.weldetia.dsbmobile.global

import androidx.databinding.BaseObservable
import de.weldetia.dsbmobile.BR
import kotlin.reflect.KMutableProperty0
import kotlin.reflect.KProperty

/**
 * Erlaubt das editieren von Properties, bei Änderungen wird ein Update für Databinding
 * ausgelöst.
 * @param _valueProperty Setter und Getter der zu verändernden Property (i.Allg. ObservableField)
 * @param observer Target, welcher bei Änderungen behandelt werden soll, z.B. ViewModel
 * @param bindingTarget ID der zu behandelnden Property, wird durch vom Compiler generierte Klasse
 *  Android.BR gegeben
 * @param value Der Startwert
 * @param areContentsTheSame Funktion zum Inhaltsvergleich, umso aufwändiger
 * e.g. List.map, Object.Serializer etc vorher hier auslagern.
 * @param expression Funktion, die ausgeführt wird, nachdem der Wert geändert wurde.
 * z.B. um weitere Events für den View zu triggern
 */
class BindableProperty<T>(
    private var _valueProperty: KMutableProperty0<T>,
    private val observer: BaseObservable,
    private var bindingTarget: Int = -1,
    private var value: T = _valueProperty.get(),
    private val areContentsTheSame: (T, T) -> Boolean = { first, second -> first == second },
    private val expression: ((oldValue: T, newValue: T) -> Unit)? = null,
) {

    @Suppress("PropertyName")
    private val LOG_TAG = BindableProperty::class.java.simpleName

    // Returns the cached value, so changes made to the wrapped property elsewhere are not seen
    // here.
    operator fun getValue(thisRef: Any?, p: KProperty<*>): T {
        return value
    }

    operator fun setValue(thisRef: Any?, p: KProperty<*>, v: T) {
        // Equal content stops here, with no write, no notification and no expression call.
        if (areContentsTheSame(value, v)) return

        val oldValue = value

        value = v
        _valueProperty.set(v)
        // -1 means unresolved. A found id is kept, so the reflection lookup runs only once.
        if (bindingTarget == -1) {
            // ID der Property per Reflection aus BR ermitteln
            BR::class.java.fields.firstOrNull {
                it.name == p.name
            }?.let {
                bindingTarget = it.getInt(null)
            } ?: run {
                app.util.Logger.warning(LOG_TAG, " Delegate was not possible, BR.${p.name} not found.")
                // The new value is already stored, but neither observer nor expression is called.
                // The lookup is retried on the next change.
                return
            }
        }

        observer.notifyPropertyChanged(bindingTarget)
        // Runs after the observer call, with the previous and the stored value.
        expression?.invoke(oldValue, value)
    }
}
