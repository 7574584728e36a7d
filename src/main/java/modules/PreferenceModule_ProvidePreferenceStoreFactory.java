package modules;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the Gson of AppModule.provideGson, as generated code would.
 */
public final class PreferenceModule_ProvidePreferenceStoreFactory implements Factory<Gson> {
    private final AppModule module;

    public PreferenceModule_ProvidePreferenceStoreFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Gson get() {
        return provideGson(module);
    }

    public static PreferenceModule_ProvidePreferenceStoreFactory create(AppModule module) {
        return new PreferenceModule_ProvidePreferenceStoreFactory(module);
    }

    public static Gson provideGson(AppModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideGson());
    }
}
