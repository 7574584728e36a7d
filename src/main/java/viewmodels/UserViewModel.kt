/*
 * Forwards account lookups, saves and removals to the single UserRepository instance. It also
 * exposes that repository's observable account list, which is read once at construction.
 */
package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.dao.UserRepository
import de.weldetia.dsbmobile.data.models.User

/**
 * The stored accounts for the account manager screens.
 */
class UserViewModel : ViewModel() {
    private val repository = UserRepository.getInstance()

    val users: LiveData<List<User>> = repository.users

    fun findUser(id: Long): User? = repository.findUserById(id)

    fun addUser(user: User) = repository.saveUser(user)

    fun removeUser(user: User) = repository.removeUser(user)
}
