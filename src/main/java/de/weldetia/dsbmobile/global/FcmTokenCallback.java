package de.weldetia.dsbmobile.global;

import android.util.Log;

import app.settings.SettingsStore;

class FcmTokenCallback implements o6.d_2<String> {
    final ForegroundTracker tracker;
    final SettingsStore settings;

    FcmTokenCallback(ForegroundTracker tracker, SettingsStore settings) {
        this.tracker = tracker;
        this.settings = settings;
    }

    @Override
    public void a(o6.i_2<String> task) {
        // Nothing is stored in this branch, so the token stays as it was and the next activity
        // creation fetches again.
        if (!task.m()) {
            Log.w(ForegroundTracker.TAG, "Fetching FCM registration token failed", task.h());
            return;
        }

        String token = task.i();
        Log.d(ForegroundTracker.TAG, "FCM registration token received");
        // Once a token is stored, later activity creations stop fetching.
        settings.setPushToken(token);
        Log.d(ForegroundTracker.TAG, "Refreshed Push-Token");
    }
}
