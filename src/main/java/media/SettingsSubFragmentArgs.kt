/*
 * Rebuilds the sub-settings arguments from a Bundle. "preference_root" must be present and
 * non-null; a missing key or a null value throws IllegalArgumentException, because no default
 * exists.
 */
package media

import android.os.Bundle

public data class SettingsSubFragmentArgs(
  val preferenceRoot: String
) {
  companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SettingsSubFragmentArgs {
      // Sets the class loader before any key is read, so the Bundle can unparcel its contents with
      // this app's classes.
      bundle.setClassLoader(SettingsSubFragmentArgs::class.java.getClassLoader())
      val __preferenceRoot : String?
      if (bundle.containsKey("preference_root")) {
        __preferenceRoot = bundle.getString("preference_root")
        if (__preferenceRoot == null) {
          throw IllegalArgumentException("Argument \"preference_root\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"preference_root\" is missing and does not have an android:defaultValue")
      }
      return SettingsSubFragmentArgs(__preferenceRoot)
    }
  }
}
