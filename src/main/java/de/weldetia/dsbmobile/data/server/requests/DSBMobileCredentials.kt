/*
 * Holds the school ID, username and password that server requests send. currentInstance builds one
 * from the stored user, using the user's id as both school ID and username, and is null when no
 * user is stored.
 */
package de.weldetia.dsbmobile.data.server.requests

import androidx.annotation.Keep
import app.settings.SettingsStore

open class DSBMobileCredentials(@field:Keep val schoolId: String, @field:Keep val username: String = schoolId, @field:Keep val password: String) {
    companion object {
        val currentInstance: DSBMobileCredentials?
            @JvmStatic
            get() {
                val user = SettingsStore.getInstance().getUser()
                return user?.run {
                    DSBMobileCredentials(id.toString(), password = password)
                }
            }
    }
}
