/*
 * Calls ServiceModule.provideLoginRetrofit with a Retrofit.Builder from builderProvider. The
 * module calls build, and the static method here throws NullPointerException on a null result.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Provides the Retrofit of ServiceModule.provideLoginRetrofit, as generated code would.
 */
public final class ServiceModule_ProvideLoginRetrofitFactory implements Factory<Retrofit> {
    private final ServiceModule module;

    private final Provider<Retrofit.Builder> builderProvider;

    public ServiceModule_ProvideLoginRetrofitFactory(ServiceModule module, Provider<Retrofit.Builder> builderProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
    }

    /**
     * Every call builds a new Retrofit; sharing one needs a scope at the binding, which this class
     * does not add.
     */
    @Override
    public Retrofit get() {
        return provideLoginRetrofit(module, builderProvider.get());
    }

    public static ServiceModule_ProvideLoginRetrofitFactory create(ServiceModule module, Provider<Retrofit.Builder> builderProvider) {
        return new ServiceModule_ProvideLoginRetrofitFactory(module, builderProvider);
    }

    /**
     * build fails with IllegalStateException if no base URL was set.
     */
    public static Retrofit provideLoginRetrofit(ServiceModule instance, Retrofit.Builder builder) {
        return Preconditions.checkNotNullFromProvides(instance.provideLoginRetrofit(builder));
    }
}
