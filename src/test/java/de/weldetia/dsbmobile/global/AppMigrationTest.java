/*
 * Checks that startup imports a legacy accounts file. Each test swaps in an App subclass through
 * Robolectric's Config; the subclass writes the file into the files dir and then runs the real
 * onCreate. A valid file moves both accounts into the settings store, makes the first one the
 * current and last account, and is deleted. If one entry lacks a password, the store stays empty
 * and the file stays in place.
 */
package de.weldetia.dsbmobile.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.settings.SettingsStore;

import de.weldetia.dsbmobile.data.models.User;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The legacy Users2.dsb import that App.onCreate runs before anything reads the settings. */
@RunWith(RobolectricTestRunner.class)
public class AppMigrationTest {

    /** The real App, with a legacy users file laid in its files dir before its onCreate runs. */
    public static class TwoAccountsApp extends App {
        @Override
        public void onCreate() {
            writeUsersFile(this, "[{\"name\":\"anna\",\"identifier\":1001,\"password\":\"pw1\"},"
                    + "{\"name\":\"ben\",\"identifier\":1002,\"password\":\"pw2\"}]");
            // The file has to exist before super.onCreate, because that call is where the import
            // reads it.
            super.onCreate();
        }
    }

    public static class MissingPasswordApp extends App {
        @Override
        public void onCreate() {
            writeUsersFile(this, "[{\"name\":\"anna\",\"identifier\":1001,\"password\":\"pw1\"},"
                    + "{\"name\":\"ben\",\"identifier\":1002}]");
            super.onCreate();
        }
    }

    static void writeUsersFile(App app, String json) {
        try (FileWriter writer = new FileWriter(new File(app.getFilesDir(), "Users2.dsb"))) {
            writer.write(json);
        } catch (IOException e) {
            // Turns a write failure into a test failure rather than letting the test run without
            // the file.
            throw new AssertionError(e);
        }
    }

    private static File usersFile() {
        App app = (App) RuntimeEnvironment.getApplication();
        return new File(app.getFilesDir(), "Users2.dsb");
    }

    @Test
    @Config(application = TwoAccountsApp.class)
    public void legacyAccountsMoveIntoTheSettingsStore() {
        SettingsStore store = App.getUserManager();
        List<User> users = store.getUsers();
        assertEquals(2, users.size());
        assertEquals("anna", users.get(0).getUsername());
        assertEquals(1002L, users.get(1).getId());
        assertEquals("pw2", users.get(1).getPassword());
        assertEquals(1001L, store.getUser().getId());
        assertEquals(1001L, store.getLastUser());
        assertFalse(usersFile().exists());
    }

    @Test
    @Config(application = MissingPasswordApp.class)
    public void anEntryWithoutPasswordLeavesTheFileAndStoresNothing() {
        SettingsStore store = App.getUserManager();
        assertTrue(store.getUsers().isEmpty());
        assertEquals(-1L, store.getLastUser());
        assertTrue(usersFile().exists());
    }
}
