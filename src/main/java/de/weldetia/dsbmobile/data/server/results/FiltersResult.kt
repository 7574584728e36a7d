/*
 * Wraps the server's filter list, which may be null rather than empty.
 */
package de.weldetia.dsbmobile.data.server.results

data class FiltersResult(val filters: List<FilterResult>?)
