/*
 * Builds the navigation action from the account list to the edit screen. It carries the action id
 * ViewIds.actionUserManagerToUserEdit and a bundle with "userId", the key that
 * UserEditFragmentArgs.fromBundle reads back. The private data class is reachable only through the
 * companion factory.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle
import androidx.navigation.NavDirections
import de.weldetia.dsbmobile.R.id as ViewIds

class UserManagerFragmentDirections {
    private data class ActionUserManagerToUserEdit(val userId: Long) : NavDirections {
        override val actionId: Int = ViewIds.actionUserManagerToUserEdit

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("userId", this.userId)
                return result
            }
    }

    companion object {
        fun actionUserManagerToUserEdit(userId: Long): NavDirections = ActionUserManagerToUserEdit(userId)
    }
}
