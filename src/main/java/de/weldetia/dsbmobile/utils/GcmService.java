/*
 * Receives cloud push messages and turns each one into a user alert. onMessageReceived reads the
 * message text and passes it to showMessageNotification. That method checks the shared
 * App.activeActivities count: if it is above zero, it vibrates and sends an "UPDATE" intent;
 * otherwise it posts a notification that launches MainActivity. The other callbacks only log after
 * the base class has handled them.
 */
package de.weldetia.dsbmobile.utils;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.v4.a.bg;
import android.util.Log;

import com.google.android.gms.gcm.GcmListenerService;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.activities.MainActivity;
import de.weldetia.dsbmobile.global.App;

public class GcmService extends GcmListenerService
{
    public GcmService()
    {
        Log.i("Service", "Init Service");
    }


    @Override
    public void onDeletedMessages()
    {
        super.onDeletedMessages();
        Log.i("Service", "Delete Message");
    }


    @Override
    public void onMessageReceived(String from, Bundle bundle)
    {
        super.onMessageReceived(from, bundle);
        Log.i("Service", "Message Received");
        // Falls back to a German "new content available" text when the bundle has no "alert"
        // string.
        String msg = bundle.getString("alert", "Neue Inhalte verf\u00fcgbar");

        showMessageNotification(msg);
    }

    @Override
    public void onMessageSent(String msgId)
    {
        super.onMessageSent(msgId);
        Log.i("Service", "On Message Send");
    }

    @Override
    public void onSendError(String msgId, String error)
    {
        super.onSendError(msgId, error);
        Log.i("Service", "On Send Error");
    }


    // While the app has active activities it vibrates and broadcasts an update locally,
    // otherwise it posts a notification that opens MainActivity.
    private void showMessageNotification(String messageBody)
    {
        Context context = this.getBaseContext();

        if (App.activeActivities > 0)
        {
            Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            // Skips vibration on devices without a vibrator.
            if (v.hasVibrator())
            {
                // Waits 200 ms, vibrates 300 ms, waits 200 ms, then vibrates 300 ms. The -1 means
                // the pattern does not repeat.
                v.vibrate(new long[]{200, 300, 200, 300}, -1);
            }

            // Receivers must listen for exactly the action "UPDATE" to react to this intent.
            Intent intent = new Intent("UPDATE");
            android.support.v4.b.g.a(context).a(intent);
        }
        else
        {
            Intent i = new Intent(context, MainActivity.class);
            i.putExtra("UPDATE", "UPDATE");
            // The current time is truncated to an int and used as both the PendingIntent request
            // code and the notification id. Successive messages therefore get separate pending
            // intents and separate notifications instead of replacing one another.
            int requestID = (int) System.currentTimeMillis();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, requestID, i, 0);

            Notification not = new bg(context)

                    .b(true)
                    .c(true)
                    .a("msg")
                    .a((CharSequence) "DSBmobile")
                    .b(messageBody)
                    .a(pendingIntent)
                    .c(0)
                    .d(Color.parseColor("#3C3C3B"))
                    .b(-1)
                    .a(R.drawable.ic_push_icon)
                    .a();

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Posting with the same requestID pairs this notification with the PendingIntent built
            // above.
            notificationManager.notify(requestID, not);
        }
    }
}
