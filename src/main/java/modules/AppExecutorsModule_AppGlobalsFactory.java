package modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.weldetia.dsbmobile.global.AppExecutors;

/**
 * Provides the AppExecutors of AppModule.provideAppExecutors, as generated code would.
 */
public final class AppExecutorsModule_AppGlobalsFactory implements Factory<AppExecutors> {
    private final AppModule module;

    public AppExecutorsModule_AppGlobalsFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AppExecutors get() {
        return provideAppExecutors(module);
    }

    public static AppExecutorsModule_AppGlobalsFactory create(AppModule module) {
        return new AppExecutorsModule_AppGlobalsFactory(module);
    }

    public static AppExecutors provideAppExecutors(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppExecutors());
    }
}
