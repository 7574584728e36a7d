/*
 * Declares the two result methods a session screen implements; it holds no state.
 */
package auth;

/**
 * Result of a LoginTask for a screen that keeps the session: onSessionResult gets the task's
 * session-check flag after a successful login, onAuthFailed is called when the login is refused.
 */
public interface AuthCallback {
    void onAuthFailed();

    void onSessionResult(boolean active);
}
