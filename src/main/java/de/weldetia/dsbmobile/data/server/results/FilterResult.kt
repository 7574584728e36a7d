package de.weldetia.dsbmobile.data.server.results

import de.weldetia.dsbmobile.data.models.Filter
import m8.a_2

data class FilterResult(
    @field:a_2 val name: String,
    @field:a_2 val values: List<String>,
) {
    /**
     * Maps each value to one Filter with schoolID and this group's name; no values gives an empty
     * list.
     */
    fun toRoom(schoolID: Long): List<Filter> = values.map {
        Filter(
            it,
            schoolID,
            name
        )
    }
}
