/*
 * Reads the account list and the current account from their singletons once, when the view model
 * is constructed.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.dao.UserRepository
import app.settings.SettingsStore
import de.weldetia.dsbmobile.data.models.User

/**
 * State of the main screen: the stored accounts listed in the drawer and the current account.
 */
class MainViewModel : ViewModel() {
    val users: LiveData<List<User>> = UserRepository.getInstance().users

    /**
     * A plain property: assigning it changes only this field and does not write back to the
     * settings store.
     */
    var user: User? = SettingsStore.getInstance().user
}
