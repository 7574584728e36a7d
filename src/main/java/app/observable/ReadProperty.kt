/*
 * Read-only delegate contract: one getValue operator, typed by owner T and value V.
 */
package app.observable

import kotlin.reflect.KProperty

interface ReadProperty<T, V> {
    operator fun getValue(thisRef: T, property: KProperty<*>): V
}
