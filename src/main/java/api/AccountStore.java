/*
 * OkHttp interceptor that reads the account stored in SettingsStore for each outgoing request.
 * When that account has a guid, it sends the guid in the X-Session header before passing the
 * request down the chain.
 */
package api;

import androidx.annotation.NonNull;

import app.settings.SettingsStore;

import de.weldetia.dsbmobile.data.models.User;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Sends the session id (guid) of the stored account with every request.
 */
public class AccountStore implements Interceptor {
    public static final String HEADER = "X-Session";

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        User user = SettingsStore.getInstance().getUser();
        // Without an account or a guid the request goes out unchanged. header() replaces any
        // X-Session value already set instead of adding a second one.
        if (user != null && user.getGuid() != null) {
            request = request.newBuilder().header(HEADER, user.getGuid()).build();
        }
        return chain.proceed(request);
    }
}
