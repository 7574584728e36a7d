/*
 * Dagger factory that calls AppModule.provideAppExecutors on the module it holds. get and the
 * static method share one path, and checkNotNullFromProvides throws on null. Each get calls the
 * module again, so singleton caching must come from the component.
 */
package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppExecutors;

/**
 * Provides the AppExecutors of AppModule.provideAppExecutors, as generated code would.
 */
public final class AppModule_ProvideAppExecutorsFactory implements Factory<AppExecutors> {
    private final AppModule module;

    public AppModule_ProvideAppExecutorsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppExecutors get() {
        return provideAppExecutors(module);
    }

    public static AppModule_ProvideAppExecutorsFactory create(AppModule module) {
        return new AppModule_ProvideAppExecutorsFactory(module);
    }

    public static AppExecutors provideAppExecutors(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppExecutors());
    }
}
