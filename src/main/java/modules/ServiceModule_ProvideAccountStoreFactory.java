/*
 * Gives the graph an AccountStore by calling ServiceModule.provideAccountStore on the held module;
 * it needs no other dependencies.
 */
package modules;

import api.AccountStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the AccountStore of ServiceModule.provideAccountStore, as generated code would.
 */
public final class ServiceModule_ProvideAccountStoreFactory implements Factory<AccountStore> {
    private final ServiceModule module;

    public ServiceModule_ProvideAccountStoreFactory(ServiceModule module) {
        this.module = module;
    }

    /**
     * Returns a new AccountStore on each call, since the module method constructs one every time
     * and nothing here caches it.
     */
    @Override
    public AccountStore get() {
        return provideAccountStore(module);
    }

    public static ServiceModule_ProvideAccountStoreFactory create(ServiceModule module) {
        return new ServiceModule_ProvideAccountStoreFactory(module);
    }

    public static AccountStore provideAccountStore(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAccountStore());
    }
}
