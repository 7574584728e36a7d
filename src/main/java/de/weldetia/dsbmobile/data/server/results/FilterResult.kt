/*
 * Holds one named filter from the server and its values.
 */
package de.weldetia.dsbmobile.data.server.results

import de.weldetia.dsbmobile.data.models.Filter
import com.google.gson.annotations.Expose

data class FilterResult(
    @field:Expose val name: String,
    @field:Expose val values: List<String>,
) {
    /**
     * Yields one Filter per value; an empty list gives none.
     */
    fun toRoom(schoolID: Long): List<Filter> = values.map {
        Filter(
            it,
            schoolID,
            name
        )
    }
}
