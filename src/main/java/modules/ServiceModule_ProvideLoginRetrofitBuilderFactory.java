/*
 * Resolves Gson and an OkHttpClient, then asks ServiceModule.provideLoginRetrofitBuilder for a
 * Retrofit.Builder holding the server base URL, that client and a Gson converter. The builder is
 * not yet built.
 */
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
public final class ServiceModule_ProvideLoginRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final ServiceModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    public ServiceModule_ProvideLoginRetrofitBuilderFactory(ServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Does fresh lookups on every call: Gson and a client from their providers, then a new
     * builder.
     */
    @Override
    public Retrofit.Builder get() {
        return provideLoginRetrofitBuilder(module, gsonProvider.get(), clientProvider.get());
    }

    public static ServiceModule_ProvideLoginRetrofitBuilderFactory create(ServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ServiceModule_ProvideLoginRetrofitBuilderFactory(module, gsonProvider, clientProvider);
    }

    /**
     * Shares retrofitBuilder with the data side, so login and data builders differ only in the
     * client they are given.
     */
    public static Retrofit.Builder provideLoginRetrofitBuilder(ServiceModule instance, Gson gson, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginRetrofitBuilder(gson, client));
    }
}
