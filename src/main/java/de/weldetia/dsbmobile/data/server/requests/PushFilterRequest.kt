/*
 * Wraps filter requests with an app ID, push token and device type; the token default is read from
 * settings at construction.
 */
package de.weldetia.dsbmobile.data.server.requests

import androidx.annotation.Keep
import app.settings.SettingsStore

class PushFilterRequest @JvmOverloads constructor(@Keep val values: List<FilterRequest>, @Keep val appId:String = "de.weldetia.dsbmobile", @Keep val pushId:String = SettingsStore.getInstance().pushToken, @Keep val deviceType: Int = 1)
