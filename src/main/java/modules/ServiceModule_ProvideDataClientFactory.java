/*
 * Produces the data OkHttpClient. get() takes a builder from builderProvider and lets
 * ServiceModule.provideDataClient build it, refusing a null client.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Provides the OkHttpClient of ServiceModule.provideDataClient, as generated code would.
 */
public final class ServiceModule_ProvideDataClientFactory implements Factory<OkHttpClient> {
    private final ServiceModule module;

    /**
     * Asked once per get(); the builder it returns is consumed by build.
     */
    private final Provider<OkHttpClient.Builder> builderProvider;

    public ServiceModule_ProvideDataClientFactory(ServiceModule module, Provider<OkHttpClient.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    /**
     * Makes a new builder and a new client on each call, because neither this class nor the module
     * method keeps one.
     */
    @Override
    public OkHttpClient get() {
        return provideDataClient(module, builderProvider.get());
    }

    public static ServiceModule_ProvideDataClientFactory create(ServiceModule module, Provider<OkHttpClient.Builder> builderProvider) {
        return new ServiceModule_ProvideDataClientFactory(module, builderProvider);
    }

    public static OkHttpClient provideDataClient(ServiceModule instance, OkHttpClient.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataClient(builder));
    }
}
