/*
 * Keeps one shared list of users, read from SettingsStore, and publishes it through LiveData.
 * removeUser and saveUser write to the store first, then push the whole list from the store to
 * usersLiveData. Membership checks use equalsId, and findUserById compares numeric ids.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.settings.SettingsStore;

import de.weldetia.dsbmobile.data.models.User;

import java.util.ArrayList;
import java.util.List;

public class UserRepository {

    private MutableLiveData<List<User>> usersLiveData = new MutableLiveData<>();

    /**
     * Lazily created on the first getInstance call and reused after that.
     */
    private static UserRepository instance = null;
    private SettingsStore userStore = SettingsStore.getInstance();

    private UserRepository() {
    }

    private boolean containsUser(User user) {
        boolean contains = false;

        for (User u : userStore.getUsers()) {
            if (user.equalsId(u)) {
                contains = true;
            }
        }

        return contains;
    }

    public static UserRepository getInstance() {
        if (instance == null) {
            instance = new UserRepository();
        }
        return instance;
    }

    // setValue fails off the main thread, so fall back to postValue
    private void notifyUsersChanged() {
        try {
            usersLiveData.setValue(userStore.getUsers());
        } catch (Exception e) {
            usersLiveData.postValue(userStore.getUsers());
        }
    }

    public void removeUser(User user) {
        if (containsUser(user)) {
            userStore.removeUser(user);
            notifyUsersChanged();
        }
    }

    public LiveData<List<User>> getUsers() {
        if (usersLiveData == null) {
            usersLiveData = new MutableLiveData<>();
        }
        // If the store returns null, an empty list is published instead, so observers of this
        // LiveData get a list rather than null.
        List<User> userList = userStore.getUsers();
        if(userList != null)
            usersLiveData.setValue(userList);
        else usersLiveData.setValue(new ArrayList<>());

        return usersLiveData;
    }

    public User findUserById(long userId) {
        for (User u : userStore.getUsers()) {
            if (u.getId() == userId)
                return u;
        }

        return null;
    }

    public void saveUser(User user) {

        if (containsUser(user)) {
            User u = UserRepository.getInstance().findUserById(user.getId());

            // A stored user that equalsFull reports as identical is left alone. Otherwise the old
            // entry is removed and the new one added, and observers are notified in both cases.
            if (!user.equalsFull(u)) {
                userStore.removeUser(u);
                userStore.addUser(user);
            }
        } else {
            userStore.addUser(user);
        }

        notifyUsersChanged();
    }
}
