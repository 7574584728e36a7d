/*
 * Watches activity lifecycle events and requests a push token whenever an activity is created
 * while no token is stored. It also keeps a process-wide flag that is cleared when NewMainActivity
 * pauses. The token request runs on AsyncTask's background executor. FirebaseMessaging then hands
 * the result to FcmTokenCallback, which writes it into SettingsStore.
 */
package de.weldetia.dsbmobile.global;

import android.app.Activity;
import android.app.Application;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessaging;

import app.settings.SettingsStore;

import de.weldetia.dsbmobile.ui.activities.NewMainActivity;

public class ForegroundTracker implements Application.ActivityLifecycleCallbacks {
    static final String TAG = ForegroundTracker.class.getSimpleName();

    /**
     * Static, so every tracker instance and every caller of the static accessors share this one
     * value.
     */
    private static boolean wasInBackground;

    private void fetchFcmToken(SettingsStore settingsStore) {
        try {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenCallback(this, settingsStore));
        } catch (Exception e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
    }

    private void fetchTokenIfMissing() {
        final SettingsStore settingsStore = SettingsStore.getInstance();
        // An empty stored token means none has been saved yet. A non-empty one skips the request,
        // so each created activity triggers a fetch only while no token is stored, and several
        // fetches can overlap until one stores a token.
        if (settingsStore.getPushToken().isEmpty()) {
            AsyncTask.execute(() -> fetchFcmToken(settingsStore));
        }
    }

    public static void setWasInBackground(boolean wasInBackground) {
        ForegroundTracker.wasInBackground = wasInBackground;
    }

    public static boolean getWasInBackground() {
        return wasInBackground;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        fetchTokenIfMissing();
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
        Log.d(TAG, "app resumed");
        // Only a pause of NewMainActivity clears the flag. Pauses of other activities leave it
        // set.
        if (wasInBackground && activity instanceof NewMainActivity) {
            Log.d(TAG, "app resumed -> wasInBackground = false");
            wasInBackground = false;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
