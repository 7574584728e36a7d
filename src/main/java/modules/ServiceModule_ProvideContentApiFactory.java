package modules;

import api.ContentApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the ContentApi of ServiceModule.provideContentApi, as generated code would.
 */
public final class ServiceModule_ProvideContentApiFactory implements Factory<ContentApi> {
    private final ServiceModule module;

    private final Provider<Retrofit> retrofitProvider;

    public ServiceModule_ProvideContentApiFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ContentApi get() {
        return provideContentApi(module, retrofitProvider.get());
    }

    public static ServiceModule_ProvideContentApiFactory create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceModule_ProvideContentApiFactory(module, retrofitProvider);
    }

    public static ContentApi provideContentApi(ServiceModule instance, Retrofit retrofit) {
        return Preconditions.checkNotNullFromProvides(instance.provideContentApi(retrofit));
    }
}
