package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle

/**
 * The type Add filter fragment args.
 */
data class AddFilterFragmentArgs
/**
 * Instantiates a new Add filter fragment args.
 *
 * @param name the name
 */
(

    val name: String = ""
) {

    companion object {

        /**
         * From bundle add filter fragment args.
         *
         * @param bundle the bundle
         * @return the add filter fragment args
         */
        fun fromBundle(bundle: Bundle): AddFilterFragmentArgs {
            bundle.classLoader = AddFilterFragmentArgs::class.java.classLoader
            val __name: String
            // A missing key gives the default "". A key present with a null value throws
            // IllegalArgumentException instead.
            __name = if (bundle.containsKey("name")) {
                bundle.getString("name")
                    ?: throw IllegalArgumentException(
                        "Argument \"name\" is marked as non-null " + "but was passed a null value."
                    )
            } else {
                ""
            }
            return AddFilterFragmentArgs(__name)
        }
    }

}
