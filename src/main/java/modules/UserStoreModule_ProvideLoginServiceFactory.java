package modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit.Builder of ServiceModule.provideLoginRetrofitBuilder, as generated code would.
 */
public final class UserStoreModule_ProvideLoginServiceFactory implements Factory<Retrofit.Builder> {
    private final ServiceModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    public UserStoreModule_ProvideLoginServiceFactory(ServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    @Override
    public Retrofit.Builder get() {
        return provideLoginRetrofitBuilder(module, gsonProvider.get(), clientProvider.get());
    }

    public static UserStoreModule_ProvideLoginServiceFactory create(ServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new UserStoreModule_ProvideLoginServiceFactory(module, gsonProvider, clientProvider);
    }

    public static Retrofit.Builder provideLoginRetrofitBuilder(ServiceModule instance, Gson gson, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginRetrofitBuilder(gson, client));
    }
}
