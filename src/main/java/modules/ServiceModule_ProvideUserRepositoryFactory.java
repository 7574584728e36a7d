/*
 * Supplies the login API. A Retrofit from retrofitProvider goes to
 * ServiceModule.provideUserRepository, which returns a proxy made by retrofit.create for
 * UserRepository.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.UserRepository;

import retrofit2.Retrofit;

/**
 * Provides the UserRepository of ServiceModule.provideUserRepository, as generated code would.
 */
public final class ServiceModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideUserRepositoryFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserRepository get() {
        return provideUserRepository(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideUserRepositoryFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideUserRepositoryFactory(module, retrofitProvider);
    }

    /**
     * The proxy makes no request when created; calls on it return a Call that runs only on execute
     * or enqueue.
     */
    public static UserRepository provideUserRepository(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(retrofit));
    }
}
