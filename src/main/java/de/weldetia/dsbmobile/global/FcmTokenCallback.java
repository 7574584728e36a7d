/*
 * Receives the result of an asynchronous push token request and stores the token in the given
 * settings. On failure it only logs a warning, so any stored token is kept.
 */
package de.weldetia.dsbmobile.global;

import android.util.Log;

import app.settings.SettingsStore;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class FcmTokenCallback implements OnCompleteListener<String> {
    final ForegroundTracker tracker;
    final SettingsStore settings;

    FcmTokenCallback(ForegroundTracker tracker, SettingsStore settings) {
        this.tracker = tracker;
        this.settings = settings;
    }

    @Override
    public void onComplete(Task<String> task) {
        // A failed task has no result to read, so it returns before getResult and nothing is
        // written to the settings.
        if (!task.isSuccessful()) {
            Log.w(ForegroundTracker.TAG, "Fetching FCM registration token failed", task.getException());
            return;
        }

        String token = task.getResult();
        Log.d(ForegroundTracker.TAG, "FCM registration token received");
        settings.setPushToken(token);
        Log.d(ForegroundTracker.TAG, "Refreshed Push-Token");
    }
}
