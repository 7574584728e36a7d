/*
 * Two display modes, each tied to an Int; byMap turns an Int back into a mode, or returns null if
 * none matches.
 */
package de.weldetia.dsbmobile.data.models.enums

enum class Display (val value: Int){
    PREVIEW(0),
    LIST(1);

    companion object {
        private val map = values().associateBy { it.value }
        @JvmStatic
        fun byMap(value: Int): Display? {
            return map[value]
        }
    }
}
