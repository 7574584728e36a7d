/*
 * Exercises push handling against a StubServer shared by all tests in the class. A received
 * message posts a notification only while the notification permission is granted, using its alert
 * text or a default string. A new token is stored and registered along with only the selected
 * filters. The push worker succeeds only when given a user id.
 */
package de.weldetia.dsbmobile.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import androidx.room.Room;
import androidx.work.Configuration;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.data.DataRepository;
import app.settings.SettingsStore;

import com.google.firebase.messaging.RemoteMessage;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.Filter;
import de.weldetia.dsbmobile.data.models.User;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.StubServer;

/** Push messages, push token registration and the push worker. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {
    @ClassRule
    public static final StubServer server = new StubServer();

    private static DSBFirebaseMessagingService startService() {
        return Robolectric.buildService(DSBFirebaseMessagingService.class).create().get();
    }

    private static void receive(DSBFirebaseMessagingService service, String alert) {
        // Every message carries kind set to plans; the alert entry is added only when given, so
        // null exercises the default-text path.
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com").addData("kind", "plans");
        if (alert != null) {
            message.addData("alert", alert);
        }
        service.onMessageReceived(message.build());
    }

    @Test
    public void aMessageShowsItsAlertOrTheDefaultTextOnlyWithThePermission() {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        DSBFirebaseMessagingService service = startService();

        // With the permission denied, no notification may appear.
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        receive(service, "Neue Vertretung");
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());

        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        receive(service, "Neue Vertretung");
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Neue Vertretung", shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // The notification's channel must already exist in the manager, since posting on current
        // Android needs one.
        assertNotNull(manager.getNotificationChannel(shown.get(0).getChannelId()));

        // A second message without an alert leaves the count at 1 and shows the default string
        // instead.
        receive(service, null);
        shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app.getString(R.string.DEFAULT_NOTIFICATION_TEXT),
                shown.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    @Test
    public void aNewTokenIsStoredAndRegisteredWithTheSelectedFilters() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsStore.getInstance().setUser(new User(123456, "123456", "schule123"));
        // Main-thread queries are allowed so the inserts below run directly on the test thread.
        AppDatabase database = Room.databaseBuilder(app, AppDatabase.class, "app.db").allowMainThreadQueries().build();
        // The filters carry the same number as the current user's id; only this one has the fourth
        // argument true, and only it may appear in the registration.
        Filter chosen = new Filter("5a", 123456, "Klasse", true, false);
        database.getFilterDao().insertFilters(Arrays.asList(chosen, new Filter("Mathe", 123456, "Fach", false, false)));
        DSBFirebaseMessagingService service = startService();

        // no token stored yet: saving the filters registers nothing
        AtomicReference<String> outcome = new AtomicReference<>();
        // The callback arrives asynchronously, so its outcome goes into an AtomicReference that is
        // polled for up to 10 seconds.
        service.repository.saveFilters(Arrays.asList(chosen), new DataRepository.ListCallback() {
            public void onSuccess() {
                outcome.set("success");
            }

            public void onFailure(int code) {
                outcome.set("failure " + code);
            }
        });
        assertTrue(StubServer.await(() -> outcome.get() != null, 10000));
        assertEquals("success", outcome.get());
        // With no push token stored yet, saving filters must send no registration.
        assertFalse(server.requests.contains("POST /push"));

        service.onNewToken("t1");
        assertEquals("t1", SettingsStore.getInstance().getPushToken());
        // StubServer logs a registration as a line starting with PUSH, the token and a space; the
        // rest of the line holds the filter JSON checked below.
        assertTrue(StubServer.await(() -> server.requests.stream().anyMatch(l -> l.startsWith("PUSH t1 ")), 10000));
        String registration = server.requests.stream().filter(l -> l.startsWith("PUSH t1 ")).findFirst().get();
        assertTrue(registration, registration.contains("{\"name\": \"Klasse\", \"value\": \"5a\"}"));
        assertFalse(registration, registration.contains("Mathe"));
    }

    /**
     * Enqueues the push worker with the given input and polls its WorkInfo until the state is
     * finished or 10 seconds pass. It returns the last state seen.
     */
    private static WorkInfo.State runWorker(Data input) throws Exception {
        WorkManager workManager = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PushJobService.class).setInputData(input).build();
        workManager.enqueue(request);
        AtomicReference<WorkInfo.State> state = new AtomicReference<>();
        StubServer.await(() -> {
            try {
                state.set(workManager.getWorkInfoById(request.getId()).get().getState());
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return state.get().isFinished();
        }, 10000);
        return state.get();
    }

    @Test
    public void theWorkerSucceedsOnlyWithAUserId() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // WorkManager has to be initialized before runWorker calls getInstance.
        WorkManager.initialize(app, new Configuration.Builder().build());
        assertEquals(WorkInfo.State.SUCCEEDED, runWorker(new Data.Builder().putLong("userId", 5).build()));
        // Empty input has no userId, and the worker must then fail.
        assertEquals(WorkInfo.State.FAILED, runWorker(Data.EMPTY));
    }
}
