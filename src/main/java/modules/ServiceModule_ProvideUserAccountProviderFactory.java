/*
 * Gets a Retrofit from retrofitProvider and passes it to ServiceModule.provideUserAccountProvider.
 * That method returns retrofit.create(UserAccountProvider.class), the data API proxy.
 */
package modules;

import api.UserAccountProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the UserAccountProvider of ServiceModule.provideUserAccountProvider, as generated code would.
 */
public final class ServiceModule_ProvideUserAccountProviderFactory implements Factory<UserAccountProvider> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideUserAccountProviderFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserAccountProvider get() {
        return provideUserAccountProvider(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideUserAccountProviderFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideUserAccountProviderFactory(module, retrofitProvider);
    }

    /**
     * retrofit.create throws IllegalArgumentException if UserAccountProvider is not an interface.
     * The null check covers the module's return value.
     */
    public static UserAccountProvider provideUserAccountProvider(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserAccountProvider(retrofit));
    }
}
