package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the HttpLoggingInterceptor of ServiceModule.provideLoggingInterceptor, as generated code would.
 */
public final class NetworkModule_ProvideNetworkClientFactory implements Factory<HttpLoggingInterceptor> {
    private final ServiceModule module;

    public NetworkModule_ProvideNetworkClientFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module);
    }

    public static NetworkModule_ProvideNetworkClientFactory create(ServiceModule module) {
        return new NetworkModule_ProvideNetworkClientFactory(module);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }
}
