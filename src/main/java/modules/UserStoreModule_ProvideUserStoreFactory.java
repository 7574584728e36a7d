package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import repository.UserRepository;

import retrofit2.Retrofit;

/**
 * Provides the UserRepository of ServiceModule.provideUserRepository, as generated code would.
 */
public final class UserStoreModule_ProvideUserStoreFactory implements Factory<UserRepository> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public UserStoreModule_ProvideUserStoreFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public UserRepository get() {
        return provideUserRepository(module, retrofitProvider.get());
    }

    public static UserStoreModule_ProvideUserStoreFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new UserStoreModule_ProvideUserStoreFactory(module, retrofitProvider);
    }

    public static UserRepository provideUserRepository(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideUserRepository(retrofit));
    }
}
