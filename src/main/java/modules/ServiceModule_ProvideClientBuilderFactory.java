package modules;

import api.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Provides the OkHttpClient.Builder of ServiceModule.provideClientBuilder, as generated code would.
 */
public final class ServiceModule_ProvideClientBuilderFactory implements Factory<OkHttpClient.Builder> {
    private final ServiceModule module;

    private final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;

    private final Provider<SessionInterceptor> sessionInterceptorProvider;

    public ServiceModule_ProvideClientBuilderFactory(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<SessionInterceptor> sessionInterceptorProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.sessionInterceptorProvider = sessionInterceptorProvider;
    }

    @Override
    public OkHttpClient.Builder get() {
        return provideClientBuilder(module, loggingInterceptorProvider.get(), sessionInterceptorProvider.get());
    }

    public static ServiceModule_ProvideClientBuilderFactory create(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<SessionInterceptor> sessionInterceptorProvider) {
        return new ServiceModule_ProvideClientBuilderFactory(module, loggingInterceptorProvider, sessionInterceptorProvider);
    }

    public static OkHttpClient.Builder provideClientBuilder(ServiceModule instance, HttpLoggingInterceptor loggingInterceptor, SessionInterceptor sessionInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder(loggingInterceptor, sessionInterceptor));
    }
}
