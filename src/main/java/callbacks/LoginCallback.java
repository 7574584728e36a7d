/*
 * Declares the two result methods a LoginTask caller implements; it holds no state.
 */
package callbacks;

/**
 * Result of a LoginTask: onLoginFinished gets the task's session-check flag after a successful
 * login, onLoginFailed is called when the login is refused or the server cannot be reached.
 */
public interface LoginCallback {
    void onLoginFinished(boolean success);

    void onLoginFailed();
}
