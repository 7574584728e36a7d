/*
 * Exposes ServiceModule.provideLoggingInterceptor as a Factory that yields an
 * HttpLoggingInterceptor set to BASIC level. It has no dependencies beyond the module.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the HttpLoggingInterceptor of ServiceModule.provideLoggingInterceptor, as generated code would.
 */
public final class ServiceModule_ProvideLoggingInterceptorFactory implements Factory<HttpLoggingInterceptor> {
    private final ServiceModule module;

    public ServiceModule_ProvideLoggingInterceptorFactory(ServiceModule module) {
        this.module = module;
    }

    /**
     * Each call makes a new interceptor, since neither this method nor the module keeps one. Two
     * clients built from separate builders therefore log through separate instances.
     */
    @Override
    public HttpLoggingInterceptor get() {
        return provideLoggingInterceptor(module);
    }

    public static ServiceModule_ProvideLoggingInterceptorFactory create(ServiceModule module) {
        return new ServiceModule_ProvideLoggingInterceptorFactory(module);
    }

    public static HttpLoggingInterceptor provideLoggingInterceptor(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
    }
}
