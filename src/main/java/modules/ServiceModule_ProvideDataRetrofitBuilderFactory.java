/*
 * Feeds ServiceModule.provideDataRetrofitBuilder. get() resolves Gson and an OkHttpClient from
 * their providers, and the module returns a Retrofit.Builder preset with the server base URL, that
 * client and a Gson converter.
 */
package modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit.Builder of ServiceModule.provideDataRetrofitBuilder, as generated code would.
 */
public final class ServiceModule_ProvideDataRetrofitBuilderFactory implements Factory<Retrofit.Builder> {
    private final ServiceModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> clientProvider;

    public ServiceModule_ProvideDataRetrofitBuilderFactory(ServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.clientProvider = clientProvider;
    }

    /**
     * Gson is resolved before the client; a failure in either provider propagates, and no builder
     * is made.
     */
    @Override
    public Retrofit.Builder get() {
        return provideDataRetrofitBuilder(module, gsonProvider.get(), clientProvider.get());
    }

    public static ServiceModule_ProvideDataRetrofitBuilderFactory create(ServiceModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> clientProvider) {
        return new ServiceModule_ProvideDataRetrofitBuilderFactory(module, gsonProvider, clientProvider);
    }

    /**
     * The base URL is read when this runs, so a change to the server URL property affects only
     * builders made afterwards.
     */
    public static Retrofit.Builder provideDataRetrofitBuilder(ServiceModule instance, Gson gson, OkHttpClient client) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataRetrofitBuilder(gson, client));
    }
}
