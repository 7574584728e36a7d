package modules;

import api.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AccountStore of ServiceModule.provideAccountStore, as generated code would.
 */
public final class StoreModule_ProvideNetworkClientFactory implements Factory<AccountStore> {
    private final ServiceModule module;

    public StoreModule_ProvideNetworkClientFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public AccountStore get() {
        return provideAccountStore(module);
    }

    public static StoreModule_ProvideNetworkClientFactory create(ServiceModule module) {
        return new StoreModule_ProvideNetworkClientFactory(module);
    }

    public static AccountStore provideAccountStore(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountStore());
    }
}
