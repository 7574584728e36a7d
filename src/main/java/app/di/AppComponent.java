/*
 * Dagger component joining AndroidInjectionModule with the app, database and service modules into
 * one singleton-scoped graph. Its builder needs the Application before build().
 */
package app.di;

import android.app.Application;

import dagger.BindsInstance;
import dagger.Component;
import dagger.android.AndroidInjectionModule;

import de.weldetia.dsbmobile.global.App;

import javax.inject.Singleton;

import modules.AppModule;
import modules.DatabaseModule;
import modules.ServiceModule;

/**
 * The application graph; DaggerComponent is its implementation.
 */
@Singleton
@Component(modules = {AndroidInjectionModule.class, AppModule.class, DatabaseModule.class, ServiceModule.class})
public interface AppComponent {

    // Fills the injected members of App.
    void inject(App application);

    @Component.Builder
    interface Builder {
        @BindsInstance
        Builder setApplication(Application application);

        AppComponent build();
    }
}
