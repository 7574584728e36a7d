/*
 * Single-method callback that carries the picked account's id, password and username.
 */
package app.listeners;

/**
 * Called by UserAdapter when an account row is picked.
 */
public interface UserClickListener {
    void onUserClick(long id, String password, String username);
}
