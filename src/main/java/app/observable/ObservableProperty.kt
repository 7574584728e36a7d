/*
 * Stores one value for Kotlin property delegation; each write asks beforeChange first, and only if
 * that returns true is the value stored and afterChange called with old and new values.
 */
package app.observable

import kotlin.reflect.KProperty

abstract class ObservableProperty<V>(initialValue: V) : PropertyDelegate<Any?, V> {
    private var value: V = initialValue
    override operator fun getValue(thisRef: Any?, property: KProperty<*>): V {
        return this.value
    }

    override operator fun setValue(thisRef: Any?, property: KProperty<*>, value: V) {
        val oldValue = this.value
        if (!beforeChange(property, oldValue, value)) {
            return
        }
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun afterChange(property: KProperty<*>, oldValue: V, newValue: V) {

    }
    /**
     * Default accepts every write; an override returning false keeps the old value and skips
     * afterChange.
     */
    protected open fun beforeChange(property: KProperty<*>, oldValue: V, newValue: V) = true

    override fun toString() = "ObservableProperty(value=$value)"
}
