package modules;

import api.SessionInterceptor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the SessionInterceptor of ServiceModule.provideSessionInterceptor, as generated code would.
 */
public final class ServiceModule_ProvideSessionInterceptorFactory implements Factory<SessionInterceptor> {
    private final ServiceModule module;

    public ServiceModule_ProvideSessionInterceptorFactory(ServiceModule module) {
        this.module = module;
    }

    @Override
    public SessionInterceptor get() {
        return provideSessionInterceptor(module);
    }

    public static ServiceModule_ProvideSessionInterceptorFactory create(ServiceModule module) {
        return new ServiceModule_ProvideSessionInterceptorFactory(module);
    }

    public static SessionInterceptor provideSessionInterceptor(ServiceModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionInterceptor());
    }
}
