/*
 * Runs the login request on a shared background thread and turns the answer into a session guid or
 * a failure. On that same thread it updates the account and the current settings, then posts
 * exactly one callback to the main thread. The public constructors choose the flags and which
 * callback is set; execute queues the work and returns at once.
 */
package tasks;

import android.os.Handler;
import android.os.Looper;

import app.settings.SettingsStore;

import auth.AuthCallback;

import callbacks.LoginCallback;

import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.data.server.requests.DSBMobileCredentials;
import de.weldetia.dsbmobile.data.server.results.BaseDSBMobileResult;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import repository.UserRepository;
import retrofit2.Response;

/**
 * Logs an account in at the server off the main thread. On success the account gets the session
 * guid from the answer and becomes the current account; a login by id and password also stores
 * it. The callbacks are called on the main thread.
 */
public class LoginTask {
    /**
     * One static thread serves all tasks, so logins run one after another in submission order and
     * never in parallel.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final User user;
    private final boolean reload;
    private final boolean storeUser;
    private final AuthCallback authCallback;
    private final LoginCallback loginCallback;
    private final UserRepository userRepository;

    private LoginTask(User user, boolean reload, boolean storeUser, AuthCallback authCallback,
                      LoginCallback loginCallback, UserRepository userRepository) {
        this.user = user;
        this.reload = reload;
        this.storeUser = storeUser;
        this.authCallback = authCallback;
        this.loginCallback = loginCallback;
        this.userRepository = userRepository;
    }

    public LoginTask(long id, String password, String username, AuthCallback callback,
                     UserRepository userRepository) {
        // Only this path stores the account via saveUser, and reload is always false here.
        this(new User(id, username, password), false, true, callback, null, userRepository);
    }

    public LoginTask(User user, boolean reload, AuthCallback callback, UserRepository userRepository) {
        this(user, reload, false, callback, null, userRepository);
    }

    public LoginTask(User user, boolean reload, LoginCallback callback, UserRepository userRepository) {
        this(user, reload, false, null, callback, userRepository);
    }

    public void execute() {
        EXECUTOR.execute(this::run);
    }

    private void run() {
        // For example, id 42 gives "42", which fills the first two credential arguments alike.
        String id = String.valueOf(user.getId());
        String guid = null;
        try {
            Response<BaseDSBMobileResult<String>> response =
                    userRepository.login(new DSBMobileCredentials(id, id, user.getPassword())).execute();
            BaseDSBMobileResult<String> result = response.body();
            // Three checks in order: HTTP 2xx, a body, and the server's success flag. An HTTP 500,
            // a null body or success false all leave guid null.
            if (response.isSuccessful() && result != null && result.getSuccess()) {
                guid = result.getPayload();
            }
        } catch (Exception e) {
            guid = null;
        }

        if (guid == null) {
            MAIN.post(() -> {
                if (authCallback != null) {
                    authCallback.onAuthFailed();
                } else {
                    loginCallback.onLoginFailed();
                }
            });
            return;
        }

        // This changes the caller's User object, so the store and the settings below see the guid.
        user.setGuid(guid);
        if (storeUser) {
            // Fully qualified because the imported UserRepository is the login API, a different
            // type.
            app.dao.UserRepository.getInstance().saveUser(user);
        }
        SettingsStore.getInstance().setUser(user);
        // Storage and settings are updated before this post, so the callback sees the new current
        // account; reload is passed through unchanged.
        MAIN.post(() -> {
            if (authCallback != null) {
                authCallback.onSessionResult(reload);
            } else {
                loginCallback.onLoginFinished(reload);
            }
        });
    }
}
