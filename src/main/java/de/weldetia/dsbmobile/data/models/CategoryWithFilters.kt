package de.weldetia.dsbmobile.data.models

/**
 * Category class which combines the [FilterCategory] class and a list
 * with all filters belonging to this category
 */
data class CategoryWithFilters(
        val category: FilterCategory,
        val filters: List<Filter>
)
