package de.weldetia.dsbmobile.global;

import android.Manifest;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import dagger.android.AndroidInjection;

import app.settings.SettingsStore;
import app.util.Logger;

import de.weldetia.dsbmobile.R;

import app.data.DataRepository;

import java.util.Map;

import javax.inject.Inject;

/**
 * Gets push messages.
 * <p>
 * {@link #onMessageReceived(RemoteMessage)} {@link #onNewToken(String)}
 * <p>
 * Using the global repository instance to react on push changes.
 */
public class DSBFirebaseMessagingService extends FirebaseMessagingService {
    private static final String TAG = DSBFirebaseMessagingService.class.getSimpleName();
    @Inject
    DataRepository repository;

    /**
     * Displays a notification for a received message.
     *
     * @param messageBody description of the received message
     */
    private void showNotification(String messageBody) {
        // Channels exist only from API 26; below that the builder's channel ID is ignored and
        // nothing needs registering.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel();
        }

        // This channel ID must match the one registered in createNotificationChannel, or the
        // notification is not shown on API 26 and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "channel_new_contents")
                .setSmallIcon(R.drawable.ic_stat_notification)
                .setContentTitle(getString(R.string.NOTIFICATION_TITLE)).setContentText((messageBody)).setStyle(
                        new NotificationCompat.BigTextStyle().bigText(messageBody))
                .setPriority(NotificationCompat.PRIORITY_HIGH);

        // The builder is prepared first; if the permission result is anything but granted, it is
        // discarded and nothing is posted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                PackageManager.PERMISSION_GRANTED) {
            // The user has not granted the permission to show notifications, so nothing is posted.
            return;
        }

        // A fixed notification ID, so a newer message replaces the shown one.
        NotificationManagerCompat.from(this).notify(6823, builder.build());
    }

    /**
     * Creates the notification channel for new contents.
     */
    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        CharSequence name = getString(R.string.NOTIFICATION_CHANNEL_NAME);
        String description = getString(R.string.NOTIFICATION_CHANNEL_DESCRIPTION);
        int importance = NotificationManager.IMPORTANCE_HIGH;
        // Keep this ID in step with the one passed to the builder in showNotification.
        NotificationChannel channel = new NotificationChannel("channel_new_contents", name, importance);
        channel.setDescription(description);
        channel.enableVibration(true);
        channel.enableLights(true);
        // Register the channel with the system; you can't change the importance
        // or other notification behaviors after this
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Without a manager the channel stays unregistered; the method only logs and returns.
        if (notificationManager == null) {
            Logger.warning(TAG, "NotificationManager is null");
            return;
        }
        notificationManager.createNotificationChannel(channel);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // This is where we get the messages from the Firebase
        // servers -> a message was received
        Logger.debug(TAG, ("Message received"));
        // Any exception while reading the data or posting is printed and swallowed, so one bad
        // message never escapes this method.
        try {
            final Map<String, String> data = remoteMessage.getData();

            String alert = data.get("alert");
            // A message without an "alert" entry still shows a notification, using the default
            // text.
            if (alert == null) {
                alert = getString(R.string.DEFAULT_NOTIFICATION_TEXT);
            }

            showNotification(alert);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the newly generated Firebase Push-Token and sets it in the SettingsStore.
     *
     * @param pushToken the new token
     */
    @Override
    public void onNewToken(String pushToken) {
        super.onNewToken(pushToken);

        Logger.debug(TAG, ("Refreshed token"));

        // The token is stored before the repository is notified, so keep this order.
        SettingsStore.getInstance().setPushToken(pushToken);
        // repository is an injected field and is null if injection has not run yet.
        repository.onPushTokenChanged();
    }

    @Override
    public void onCreate() {
        // Runs before super.onCreate(), so whatever it sets up is in place before the base service
        // starts.
        AndroidInjection.inject(this);
        super.onCreate();
    }

}
