/*
 * Builds the network stack bottom-up. A logging interceptor and an AccountStore go into an
 * OkHttpClient.Builder, and each named chain (login, data) builds its own client from it. Each
 * chain then wraps its client in a Retrofit with Gson and the server base URL and creates one API
 * interface. Only the two API interfaces are @Singleton; every intermediate provider is unscoped,
 * so each chain gets its own builders and clients.
 */
package modules;

import api.AccountStore;
import api.UserAccountProvider;

import com.google.gson.Gson;

import dagger.Module;
import dagger.Provides;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.global.App;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import repository.UserRepository;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The server API: one OkHttp set-up shared by two Retrofit clients, one for the login API
 * (UserRepository) and one for the data API (UserAccountProvider).
 */
@Module
public class ServiceModule {
    /**
     * System property that, when set, replaces the string resource server_url as the base URL.
     */
    static final String SERVER_URL_PROPERTY = "dsb.server.url";

    /**
     * The property comes first and the resource is the default. The resource is read even when the
     * property is set, because Java evaluates the argument before getProperty runs, so
     * App.getAppContext() is reached on every call.
     */
    static String serverUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, App.getAppContext().getString(R.string.server_url));
    }

    @Provides
    HttpLoggingInterceptor provideLoggingInterceptor() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // BASIC logs only the request and response lines, not headers or bodies.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        return interceptor;
    }

    @Provides
    AccountStore provideAccountStore() {
        return new AccountStore();
    }

    @Provides
    OkHttpClient.Builder provideClientBuilder(HttpLoggingInterceptor loggingInterceptor, AccountStore accountStore) {
        // Application interceptors run in the order they were added, so the logging interceptor
        // sees each request after AccountStore has handled it.
        return new OkHttpClient.Builder()
                .addInterceptor(accountStore)
                .addInterceptor(loggingInterceptor);
    }

    @Provides
    @Named("login")
    OkHttpClient provideLoginClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Named("login")
    Retrofit.Builder provideLoginRetrofitBuilder(Gson gson, @Named("login") OkHttpClient client) {
        return retrofitBuilder(gson, client);
    }

    @Provides
    @Named("login")
    Retrofit provideLoginRetrofit(@Named("login") Retrofit.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    UserRepository provideUserRepository(@Named("login") Retrofit retrofit) {
        return retrofit.create(UserRepository.class);
    }

    @Provides
    @Named("data")
    OkHttpClient provideDataClient(OkHttpClient.Builder builder) {
        return builder.build();
    }

    @Provides
    @Named("data")
    Retrofit.Builder provideDataRetrofitBuilder(Gson gson, @Named("data") OkHttpClient client) {
        return retrofitBuilder(gson, client);
    }

    @Provides
    @Named("data")
    Retrofit provideDataRetrofit(@Named("data") Retrofit.Builder builder) {
        return builder.build();
    }

    @Provides
    @Singleton
    UserAccountProvider provideUserAccountProvider(@Named("data") Retrofit retrofit) {
        return retrofit.create(UserAccountProvider.class);
    }

    /** Both API clients talk JSON to the one server. */
    private static Retrofit.Builder retrofitBuilder(Gson gson, OkHttpClient client) {
        // Retrofit's baseUrl throws IllegalArgumentException when the URL cannot be parsed or its
        // path does not end with a slash.
        return new Retrofit.Builder()
                .baseUrl(serverUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson));
    }
}
