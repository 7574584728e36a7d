/*
 * DAO contract for filters keyed by school, category and name. It offers LiveData queries,
 * blocking reads and writes, and one default method that combines two writes.
 */
package app.dao

import androidx.lifecycle.LiveData
import de.weldetia.dsbmobile.data.models.Filter

/**
 * The filter table; FilterDaoImpl runs the queries.
 */
interface FilterDao {
    fun observeFilter(schoolID: Long, category: String, name: String): LiveData<Filter?>
    fun observeFilters(schoolID: Long): LiveData<List<Filter>>
    fun observeSelectedFilters(schoolID: Long): LiveData<List<Filter>>
    fun getSelectedFilters(schoolID: Long): List<Filter>
    fun insertFilters(filters: Collection<@JvmWildcard Filter>)
    fun insertFilter(filter: Filter)
    fun updateFilters(vararg filter: Filter)
    fun deleteFilters(vararg filter: Filter)
    fun deleteFiltersNotIn(schoolID: Long, filters: List<String>)
    fun deleteCustomFilter(schoolID: Long, name: String, category: String)

    /**
     * Takes the server's filter list for a school: drops the school's server filters that are no
     * longer listed and adds the new ones; rows already stored keep their selection.
     */
    fun replaceFilters(schoolID: Long, filters: List<Filter>) {
        // Example: with A and B stored and B, C from the server, A is deleted by name, then B and
        // C are inserted one call each. Deletion runs first so the freshly inserted rows are not
        // removed, and this default method adds no transaction of its own.
        deleteFiltersNotIn(schoolID, filters.map { it.name })
        filters.forEach { insertFilter(it) }
    }
}
