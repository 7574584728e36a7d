/*
 * Declares the login endpoint that LoginTask calls synchronously.
 */
package repository;

import de.weldetia.dsbmobile.data.server.requests.DSBMobileCredentials;
import de.weldetia.dsbmobile.data.server.results.BaseDSBMobileResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The login API. On success the payload is the session id (guid) of the account.
 */
public interface UserRepository {
    /**
     * The path is relative to the base URL, and the credentials go as the request body through the
     * Gson converter.
     */
    @POST("login")
    Call<BaseDSBMobileResult<String>> login(@Body DSBMobileCredentials credentials);
}
