/*
 * Builds the login OkHttpClient. get() takes a builder from builderProvider, and
 * ServiceModule.provideLoginClient calls build on it; a null result throws.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttpClient of ServiceModule.provideLoginClient, as generated code would.
 */
public final class ServiceModule_ProvideLoginClientFactory implements Factory<OkHttpClient> {
    private final ServiceModule module;

    private final Provider<OkHttpClient.Builder> builderProvider;

    public ServiceModule_ProvideLoginClientFactory(ServiceModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    @Override
    public OkHttpClient get() {
        return provideLoginClient(module, builderProvider.get());
    }

    public static ServiceModule_ProvideLoginClientFactory create(ServiceModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new ServiceModule_ProvideLoginClientFactory(module, builderProvider);
    }

    public static OkHttpClient provideLoginClient(ServiceModule instance, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginClient(builder));
    }
}
