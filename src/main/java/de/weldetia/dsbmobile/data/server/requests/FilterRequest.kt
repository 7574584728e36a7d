/*
 * Builds a request that carries the stored user's credentials and a list of name/value pairs
 * converted from the app's Filter models; the user's id is passed as both school ID and username.
 */
package de.weldetia.dsbmobile.data.server.requests

import androidx.annotation.Keep
import app.settings.SettingsStore
import de.weldetia.dsbmobile.data.models.User

class FilterRequest(
        @Keep val filters: List<FilterRequest.Filter>,
        user: User
) : DSBMobileCredentials(user.id.toString(), password = user.password) {

    data class Filter(val name: String, val value: String)
    companion object {
        @JvmStatic
        fun newInstance(filters: List<de.weldetia.dsbmobile.data.models.Filter>): FilterRequest? {
            return SettingsStore.getInstance().getUser()?.run {
                newInstance(filters, this)
            }
        }
        @JvmStatic
        fun newInstance(filters: List<de.weldetia.dsbmobile.data.models.Filter>, user: User): FilterRequest {
            return FilterRequest(fromRoom(filters), user)
        }
        @JvmStatic
        fun fromRoom(filter: List<de.weldetia.dsbmobile.data.models.Filter>): List<FilterRequest.Filter> {
            return ArrayList<FilterRequest.Filter>(filter.size).apply {
                filter.mapTo(this) { FilterRequest.Filter(it.category, it.name) }
            }
        }
    }
}
