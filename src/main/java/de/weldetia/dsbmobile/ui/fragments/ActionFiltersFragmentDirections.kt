package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import de.weldetia.dsbmobile.R.id as ViewIds

/**
 * The type Action filters fragment directions.
 */
class ActionFiltersFragmentDirections {
    private data class ActionActionFiltersToActionAddFilter(private val name: String = "") : NavDirections {
        override val actionId: Int get() {
            return ViewIds.actionActionFiltersToActionAddFilter
        }

        override val arguments: Bundle get() {
            val result = Bundle()
            // "name" is always written, even as the default "", so the receiving fromBundle finds
            // the key and never gets null from here.
            result.putString("name", this.name)
            return result
        }
    }

    companion object {
        /**
         * Action action filters to action add filter nav directions.
         *
         * @param name the name
         * @return the nav directions
         */
        fun actionActionFiltersToActionAddFilter(name: String): NavDirections {
            // As a data class, two directions with the same name compare equal.
            return ActionActionFiltersToActionAddFilter(name)
        }
    }
}
