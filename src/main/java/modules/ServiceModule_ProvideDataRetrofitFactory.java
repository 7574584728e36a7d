/*
 * Turns a Retrofit.Builder from builderProvider into a Retrofit via
 * ServiceModule.provideDataRetrofit, which just calls build. The result is checked for null.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit of ServiceModule.provideDataRetrofit, as generated code would.
 */
public final class ServiceModule_ProvideDataRetrofitFactory implements Factory<Retrofit> {
    private final ServiceModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    public ServiceModule_ProvideDataRetrofitFactory(ServiceModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    /**
     * Each call runs build again, so two calls give two Retrofit objects.
     */
    @Override
    public Retrofit get() {
        return provideDataRetrofit(module, builderProvider.get());
    }

    public static ServiceModule_ProvideDataRetrofitFactory create(ServiceModule module, Provider<Retrofit.Builder> builderProvider) {
        return new ServiceModule_ProvideDataRetrofitFactory(module, builderProvider);
    }

    /**
     * build throws IllegalStateException if the builder has no base URL; the module's
     * retrofitBuilder always sets one.
     */
    public static Retrofit provideDataRetrofit(ServiceModule instance, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.provideDataRetrofit(builder));
    }
}
