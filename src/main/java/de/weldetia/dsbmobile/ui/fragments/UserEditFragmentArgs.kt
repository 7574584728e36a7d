/*
 * Reads the edited user's id from a navigation bundle, defaulting to 0 when "userId" is absent;
 * the class loader is set before the read.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle

data class UserEditFragmentArgs(val userId: Long = 0L) {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserEditFragmentArgs {
            bundle.classLoader = UserEditFragmentArgs::class.java.classLoader
            return UserEditFragmentArgs(if (bundle.containsKey("userId")) bundle.getLong("userId") else 0L)
        }
    }
}
