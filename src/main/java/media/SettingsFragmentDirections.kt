/*
 * Packages a navigation action with its argument: the action id picks the route, and the Bundle
 * stores preferenceRoot under "preference_root", the key SettingsSubFragmentArgs.fromBundle reads
 * back.
 */
package media

import android.os.Bundle
import androidx.navigation.NavDirections
import de.weldetia.dsbmobile.R.id as ViewIds

class SettingsFragmentDirections {
  private data class ActionSettingsFragmentToSettingsSubFragment(
    val preferenceRoot: String
  ) : NavDirections {
    override val actionId: Int get() = ViewIds.action_settingsFragment_to_settingsSubFragment

    /**
     * A new Bundle is built on every read.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("preference_root", this.preferenceRoot)
      return result
    }
  }

  companion object {
    public fun toSettingsSubFragment(preferenceRoot: String): NavDirections =
        ActionSettingsFragmentToSettingsSubFragment(preferenceRoot)
  }
}
