/*
 * Runs the app's startup in the Android Application object and holds state that the whole process
 * shares. onCreate first stores the application context, which later steps need. It then sets
 * AppCompat's theme options and moves users from a legacy JSON file into the settings store. After
 * that it registers activity callbacks, builds Dagger injection and runs further init calls.
 * Static fields hold the shared context, settings store and three flags, reached through static
 * accessors. A process-lifecycle observer marks ForegroundTracker as having been in the background
 * whenever the app stops.
 */
package de.weldetia.dsbmobile.global;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.preference.PreferenceManager;

import app.di.DaggerComponent;
import app.util.Logger;
import de.weldetia.dsbmobile.R;
import app.settings.SettingsStore;

import de.weldetia.dsbmobile.data.models.User;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.inject.Inject;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class App extends Application implements HasAndroidInjector {

    /**
     * Used as the Log tag when the app-name lookup fails.
     */
    private static final String TAG = App.class.getSimpleName();
    /**
     * These three flags start as false and change only through their static setters; nothing in
     * this class reads or sets them itself.
     */
    private static boolean inBackground;
    private static boolean loggingEnabled;
    private static boolean sessionActive;
    /**
     * Set in migrateOldUsers to the SettingsStore singleton; it stays null until onCreate has run.
     */
    private static SettingsStore userManager;
    /**
     * Set as the first step of onCreate; any static accessor that reads it before then gets null.
     */
    private static Context appContext;

    /**
     * The Injector.
     */
    @Inject
    DispatchingAndroidInjector<Object> injector;

    /**
     * Gets app context.
     *
     * @return the app context
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * Gets the app name.
     *
     * @return the app name
     */
    public static String getAppName() {
        // Looks up the ApplicationInfo of this app's own package and returns its label. It depends
        // on appContext, so it only works after onCreate.
        PackageManager pm = appContext.getPackageManager();
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = pm.getApplicationInfo(appContext.getApplicationInfo().packageName, 0);
        } catch (final Exception e) {
            // Any lookup failure is only logged, so the method still returns a value instead of
            // throwing.
            Log.e(TAG, Log.getStackTraceString(e));
        }
        // Gives back a fixed fallback text when the lookup above failed and applicationInfo stayed
        // null.
        return (String) (applicationInfo != null? pm.getApplicationLabel(applicationInfo) : "unnknown");
    }

    /**
     * Gets user manager.
     *
     * @return the user manager
     */
    public static SettingsStore getUserManager() {
        return userManager;
    }

    /**
     * Init dagger.
     */
    private void initInjection() {
        // Builds the Dagger component around this Application and injects its @Inject fields,
        // which fills injector.
        DaggerComponent.builder().setApplication(this).build().inject(this);
    }

    /**
     * Is in background boolean.
     *
     * @return the boolean
     */
    public static boolean isInBackground() {
        return inBackground;
    }

    /**
     * Is session active boolean.
     *
     * @return the boolean
     */
    public static boolean isSessionActive() {
        return sessionActive;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    /**
     * Sets in background.
     *
     * @param inBackground the in background
     */
    public static void setInBackground(boolean inBackground) {
        App.inBackground = inBackground;
    }

    public static void setSessionActive(boolean sessionActive) {
        App.sessionActive = sessionActive;
    }

    public static void setLoggingEnabled(boolean loggingEnabled) {
        App.loggingEnabled = loggingEnabled;
    }

    /**
     * registers callbacks
     */
    private void registerLifecycleCallbacks() {
        // One ForegroundTracker instance gets the lifecycle events of every activity in the
        // process.
        registerActivityLifecycleCallbacks(new ForegroundTracker());
    }

    /**
     * init logging
     */
    private void initLogger() {
        t8.b_2.h(new t8.b_2.g_2(7, 5));
    }

    /**
     * Inits the settings and migrates users from the old users file
     */
    private void migrateOldUsers() {
        // The store must be initialised before it is cached below or used to save migrated users.
        // With readAgain set to false, setDefaultValues writes the XML defaults only on the first
        // run.
        SettingsStore.getInstance().init(this);
        PreferenceManager.setDefaultValues(this, R.xml.preferences, false);

        userManager = SettingsStore.getInstance();

        String sTag = "oldFile";
        // The legacy user list sits in the app's internal files directory; if the file is absent,
        // the whole migration is skipped.
        File oldFile = new File(appContext.getFilesDir(), "Users2.dsb");
        if (oldFile.exists()) {
            String fileContent;
            try {
                fileContent = FileUtils.readFileToString(oldFile, "UTF-8");

                // An empty file is left where it is and nothing is migrated.
                if (fileContent != null && !fileContent.isEmpty()) {
                    // Expects a JSON array of objects with "name", "identifier" (a long) and
                    // "password". A missing key or a wrong type throws JSONException, which ends
                    // the migration without deleting the file, so the next start tries again.
                    JSONArray elements = new JSONArray(fileContent);
                    Logger.errorFormat(sTag, "elements: %d", elements.length());
                    ArrayList<User> users = new ArrayList<>(elements.length());
                    for (int elIndex = 0; elIndex < elements.length(); elIndex++) {
                        JSONObject element = elements.getJSONObject(elIndex);
                        String name = element.getString("name");
                        long id = element.getLong("identifier");
                        String pwd = element.getString("password");
                        users.add(new User(id, name, pwd));
                        Logger.errorFormat(sTag, "added user: %s %d", name, id);
                    }
                    // The first entry becomes the current user and the whole list is stored. The
                    // file is deleted only after both writes, so an array such as "[]" leaves the
                    // file in place.
                    if (users.size() > 0) {
                        userManager.setUser(users.get(0));
                        userManager.setUsers(users);
                        oldFile.delete();
                    }
                }
            } catch (IOException | JSONException e) {
                // Only I/O and JSON errors are caught here; any other exception propagates out of
                // onCreate.
                Logger.errorWithException(sTag, "exception", e);
            }
        }
    }

    /**
     * Entry point to activity injection.
     *
     * @return An injector which can be used for activity injection.
     */
    @Override
    public AndroidInjector<Object> androidInjector() {
        return injector;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Has to come before migrateOldUsers, which reads appContext.getFilesDir(), and before the
        // getAppContext() call further down.
        appContext = getApplicationContext();
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        // Forces the light theme no matter what the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // The settings store is ready, and userManager set, before injection and the later init
        // steps run.
        migrateOldUsers();
        registerLifecycleCallbacks();
        initInjection();
        initLogger();
        m7.e_2.p(getAppContext());

        // ProcessLifecycleOwner sends ON_STOP when the app as a whole leaves the foreground, not
        // for each activity.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            public void onAppBackgrounded() {
                // Only sets the flag; nothing in this class clears it, and the ON_START handler
                // below is empty.
                ForegroundTracker.setWasInBackground(true);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            public void onAppForegrounded() {
            }
        });
    }

}
