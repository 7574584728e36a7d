/*
 * Assembles the OkHttpClient.Builder. get() resolves a logging interceptor and an AccountStore
 * from their providers and passes both, with the module, to ServiceModule.provideClientBuilder.
 * The static method checks the result for null.
 */
package modules;

import api.AccountStore;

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

    private final Provider<AccountStore> accountStoreProvider;

    public ServiceModule_ProvideClientBuilderFactory(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccountStore> accountStoreProvider) {
        this.module = module;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.accountStoreProvider = accountStoreProvider;
    }

    /**
     * Providers are read in the order logging interceptor, then AccountStore. That is the argument
     * order of provideClientBuilder, not the order in which the module adds them to the builder.
     */
    @Override
    public OkHttpClient.Builder get() {
        return provideClientBuilder(module, loggingInterceptorProvider.get(), accountStoreProvider.get());
    }

    public static ServiceModule_ProvideClientBuilderFactory create(ServiceModule module, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<AccountStore> accountStoreProvider) {
        return new ServiceModule_ProvideClientBuilderFactory(module, loggingInterceptorProvider, accountStoreProvider);
    }

    /**
     * Each call yields the new Builder the module made, so changes one caller makes to it do not
     * reach another caller.
     */
    public static OkHttpClient.Builder provideClientBuilder(ServiceModule instance, HttpLoggingInterceptor loggingInterceptor, AccountStore accountStore) {
        return Preconditions.checkNotNullFromProvides(instance.provideClientBuilder(loggingInterceptor, accountStore));
    }
}
