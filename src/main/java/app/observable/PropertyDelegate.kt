/*
 * Read-write delegate contract that adds setValue to ReadProperty's getValue, so one implementer
 * can back a var.
 */
package app.observable

import kotlin.reflect.KProperty

interface PropertyDelegate<T, V> : ReadProperty<T, V> {
    operator override fun getValue(thisRef: T, property: KProperty<*>): V
    operator fun setValue(thisRef: T, property: KProperty<*>, value: V)
}
