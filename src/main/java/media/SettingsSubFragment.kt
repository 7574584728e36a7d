/*
 * Loads XmlIds.preferences rooted at the "preference_root" argument when that key is present. With
 * no arguments or no such key, the root is null, which loads the whole file.
 */
package media

import android.os.Bundle
import androidx.preference.PreferenceFragmentCompat
import de.weldetia.dsbmobile.R.xml as XmlIds

/**
 * Shows the settings: the whole preferences file, or the nested screen whose key
 * SettingsSubFragmentArgs names.
 */
class SettingsSubFragment : PreferenceFragmentCompat() {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        val args = arguments
        val root = if (args != null && args.containsKey("preference_root")) {
            SettingsSubFragmentArgs.fromBundle(args).preferenceRoot
        } else {
            null
        }
        setPreferencesFromResource(XmlIds.preferences, root)
    }
}
