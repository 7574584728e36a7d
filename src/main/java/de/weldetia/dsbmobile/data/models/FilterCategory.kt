/*
 * Pairs a category name with the ID of the school it belongs to.
 */
package de.weldetia.dsbmobile.data.models

data class FilterCategory(val schoolID: Long, val name: String)
