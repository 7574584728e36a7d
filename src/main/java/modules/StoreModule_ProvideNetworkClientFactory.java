package modules;

import api.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SessionInterceptor of ServiceModule.provideSessionInterceptor, as generated code would.
 */
public final class StoreModule_ProvideNetworkClientFactory implements Factory<SessionInterceptor> {
    private final ServiceModule module;

    public StoreModule_ProvideNetworkClientFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public SessionInterceptor get() {
        return provideSessionInterceptor(module);
    }

    public static StoreModule_ProvideNetworkClientFactory create(ServiceModule module) {
        return new StoreModule_ProvideNetworkClientFactory(module);
    }

    public static SessionInterceptor provideSessionInterceptor(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionInterceptor());
    }
}
