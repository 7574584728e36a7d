package modules;

import api.ContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the ContentApi of ServiceModule.provideContentApi, as generated code would.
 */
public final class SessionModule_ProvideUserStoreFactory implements Factory<ContentApi> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public SessionModule_ProvideUserStoreFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ContentApi get() {
        return provideContentApi(module, retrofitProvider.get());
    }

    public static SessionModule_ProvideUserStoreFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new SessionModule_ProvideUserStoreFactory(module, retrofitProvider);
    }

    public static ContentApi provideContentApi(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideContentApi(retrofit));
    }
}
