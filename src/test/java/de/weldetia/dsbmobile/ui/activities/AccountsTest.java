/*
 * Drives the account flows end to end under Robolectric against a StubServer that logs each
 * request. The flows are manual login, automatic login with the last account, the session check on
 * start and on return, switching accounts from the drawer, the fallback when the check fails, and
 * adding, editing and deleting accounts in the manager. Helpers find views by text, lay out list
 * rows, fill fields, open the manager from the drawer, and wait for the next dialog or started
 * activity. The settings store and user repository are singletons, so each test sets up the
 * accounts it needs.
 */
package de.weldetia.dsbmobile.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.startup.InitializationProvider;

import app.dao.UserRepository;
import app.databinding.BarrierRowBinding;
import app.settings.SettingsStore;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.global.ForegroundTracker;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import testsupport.StubServer;

/** Issue 3: log in, keep several accounts, switch between them, log out, manage the accounts. */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {
    @ClassRule
    public static final StubServer server = new StubServer();

    private final SettingsStore store = SettingsStore.getInstance();

    @Before
    public void freshStart() {
        App.setInBackground(false);
        App.setLoggingEnabled(false);
        ForegroundTracker.setWasInBackground(false);
    }

    private static long logins() {
        // Counts login requests in the shared server log; tests always compare against a count
        // taken earlier, since other requests accumulate there.
        return server.requests.stream().filter(line -> line.equals("POST /login")).count();
    }

    private static Intent nextStarted() {
        // Removes and returns the next activity intent the application started, or null when there
        // is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
        // Depth-first, returns the first text view whose characters equal the text, including
        // styled text.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The row of the list that shows the account id, laid out first. */
    private static View row(RecyclerView list, long id) {
        // RecyclerView creates its row views only during layout, so the list is measured and laid
        // out at a fixed 600 by 1200 before rows are searched.
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            // A row matches when any text view in it shows the id in decimal; for example, 654321
            // matches the text 654321.
            if (withText(list.getChildAt(i), String.valueOf(id)) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + id);
    }

    private static void store(long id, String password) {
        // Saves the account with a null name directly to the repository, with no server check.
        UserRepository.getInstance().saveUser(new User(id, null, password));
    }

    private static Dialog newDialog(Dialog before) {
        // Waits up to 5 seconds for a showing dialog other than the one passed in; passing null
        // accepts the first dialog shown.
        assertTrue(StubServer.await(() -> ShadowDialog.getLatestDialog() != before
                && ShadowDialog.getLatestDialog().isShowing(), 5000));
        return ShadowDialog.getLatestDialog();
    }

    private NewMainActivity main() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewMainActivity.class);
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class, intent).setup().get();
        StubServer.settle();
        return main;
    }

    private static Fragment shown(NewMainActivity main) {
        StubServer.settle();
        // Destinations live as children of the nav host in fragmentContainerView, and the primary
        // navigation fragment is the one currently shown.
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The account manager, opened from the drawer's menu. */
    private static Fragment manager(NewMainActivity main) {
        // The drawer list sits two levels below the NavigationView, so its menu is reached through
        // the grandparent.
        NavigationView nav = (NavigationView) main.findViewById(R.id.drawerList).getParent().getParent();
        assertTrue(nav.getMenu().performIdentifierAction(R.id.userManager, 0));
        return shown(main);
    }

    private static Fragment edit(NewMainActivity main, long id) {
        // Clicking an account's row in the manager opens its edit form.
        row(manager(main).requireView().findViewById(R.id.userListRecycler), id).performClick();
        return shown(main);
    }

    private static EditText field(View root, int id) {
        View view = root.findViewById(id);
        // Fields may be given either as a TextInputLayout id or as the EditText itself; both
        // resolve to the EditText.
        return view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
    }

    private static void type(Fragment form, int id, String text) {
        field(form.requireView(), id).setText(text);
    }

    private static String error(View root, int id) {
        // String.valueOf turns a missing error into the text null, so assertions compare plain
        // strings either way.
        return String.valueOf(field(root, id).getError());
    }

    private static void login(LoginActivity login, String id, String password) {
        View root = login.getWindow().getDecorView();
        field(root, R.id.loginEmailLayout).setText(id);
        field(root, R.id.loginPasswordLayout).setText(password);
        withText(root, login.getString(R.string.login_button)).performClick();
    }

    private static Intent awaitMain() {
        // Uses peek so the intent stays queued for nextStarted below, and the activity started
        // must be the main screen.
        assertTrue(StubServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        Intent next = nextStarted();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void startShowsLoginOrLogsInWithTheStoredAccountAndChecksOnReturn() {
        // what Android does at process start (Robolectric leaves the manifest's providers out)
        Robolectric.setupContentProvider(InitializationProvider.class);
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        StubServer.settle();
        // With nothing stored, the login screen stays open and starts no other activity.
        assertNull(nextStarted());
        first.pause().stop().destroy();

        store(123456L, "schule123");
        store.setLastUser(123456L);
        long before = logins();
        // With a last account stored, the login screen logs in by itself and finishes.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        Intent next = awaitMain();
        assertTrue(login.get().isFinishing());

        login.pause();
        // Starts the main screen from the intent the login screen sent, as the system would.
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, next).setup();
        login.stop().destroy();
        StubServer.settle();
        // Two more login requests follow: one from the login screen and one when the main screen
        // starts.
        assertEquals(before + 2, logins());
        assertFalse(main.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(store.getUser().getGuid());

        main.pause().stop();
        // Stopping, idling a second and starting again counts as a return and costs one more
        // login, while a bare pause and resume adds none.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        main.start().resume();
        StubServer.settle();
        assertEquals("checked again on return", before + 3, logins());
        main.pause().resume();
        StubServer.settle();
        assertEquals(before + 3, logins());
    }

    @Test
    public void loginChecksTheFieldsAndTheServerAndStoresTheAccount() {
        store(123456L, "alt"); // kept from before a logout, with a password changed since
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        long before = logins();
        // Empty fields show the empty-field error on both and send nothing to the server.
        login(login, "", "");
        StubServer.settle();
        String empty = login.getString(R.string.errorFieldEmpty);
        assertEquals(empty, error(login.getWindow().getDecorView(), R.id.loginEmailLayout));
        assertEquals(empty, error(login.getWindow().getDecorView(), R.id.loginPasswordLayout));
        assertEquals(before, logins());

        // A wrong password reaches the server and shows a dialog. It leaves the stored accounts
        // unchanged and starts nothing.
        login(login, "654321", "falsch");
        newDialog(null).dismiss();
        assertEquals(before + 1, logins());
        assertEquals(1, store.getUsers().size());
        assertNull(nextStarted());

        login(login, "654321", "test");
        awaitMain();
        List<User> users = store.getUsers();
        assertEquals(2, users.size());
        assertEquals(654321L, users.get(1).getId());
        assertNotNull(users.get(1).getGuid());
        assertEquals(users.get(1).getGuid(), store.getUser().getGuid());

        // With the last account cleared, the new login screen waits for manual entry. The known id
        // then updates the stored password instead of adding a third account.
        store.setLastUser(-1L);
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "123456", "schule123");
        awaitMain();
        assertEquals(2, store.getUsers().size());
        assertEquals("schule123", UserRepository.getInstance().findUserById(123456L).getPassword());
    }

    @Test
    public void drawerListsTheAccountsAndSwitches() {
        store(123456L, "schule123");
        UserRepository.getInstance().saveUser(new User(654321L, "Zweitkonto", "test"));
        // The first account is made current, so its drawer row is the selected one.
        store.setUser(UserRepository.getInstance().findUserById(123456L));
        NewMainActivity main = main();
        RecyclerView list = main.findViewById(R.id.drawerList);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each drawer row is a data-bound layout that shows the account name as its label and the
        // id as its value.
        BarrierRowBinding second = DataBindingUtil.getBinding(row(list, 654321L));
        assertEquals("Zweitkonto", second.labelText.getText().toString());
        assertEquals("654321", second.valueText.getText().toString());
        assertTrue(row(list, 123456L).isSelected());
        assertFalse(row(list, 654321L).isSelected());

        // Switching shows the progress bar and locks the drawer closed; the activity finishes once
        // the new account has logged in.
        row(list, 654321L).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.coordinator).getParent();
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(654321L, store.getUser().getId());
        assertNotNull(store.getUser().getGuid());
    }

    @Test
    public void failedSessionCheckFallsBackToTheFirstAccountOrLogsOut() {
        store(123456L, "schule123");
        store(654321L, "alt");
        // The current account has a stale password, so the check on start shows a dialog; its
        // positive button switches to the first stored account.
        store.setUser(UserRepository.getInstance().findUserById(654321L));
        NewMainActivity main = main();
        ((AlertDialog) newDialog(null)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(123456L, store.getUser().getId());
        assertNotNull(store.getUser().getGuid());

        // With no stored accounts left, the same dialog logs out: the screen finishes, login
        // starts, and the current and last account are cleared.
        UserRepository.getInstance().removeUser(UserRepository.getInstance().findUserById(123456L));
        UserRepository.getInstance().removeUser(UserRepository.getInstance().findUserById(654321L));
        store.setUser(new User(654321L, null, "alt"));
        // The background flag is cleared again before the second main screen starts, as freshStart
        // does.
        App.setInBackground(false);
        // Remembers the first dialog so that the wait below accepts only a new one.
        Dialog before = ShadowDialog.getLatestDialog();
        NewMainActivity alone = main();
        ((AlertDialog) newDialog(before)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.settle();
        assertTrue(alone.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(store.getUser());
        assertEquals(-1L, store.getLastUser());
        assertFalse(App.isSessionActive());
    }

    @Test
    public void managerOnTheLoginScreenAddsAnAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The register text on the login screen opens the account manager inside the login
        // activity.
        withText(login.getWindow().getDecorView(), login.getString(R.string.login_register)).performClick();
        StubServer.settle();
        Fragment manager = login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(login.getString(R.string.titleUserManager), login.getSupportActionBar().getTitle());
        manager.requireView().findViewById(R.id.userListFab).performClick();
        StubServer.settle();
        Fragment form = login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        type(form, R.id.loginEmailInput, "654321");
        type(form, R.id.loginConfirmInput, "test");
        // Saving is a menu action, and the account is stored with a GUID once the save completes.
        shadowOf(login).clickMenuItem(R.id.actionSave);
        assertTrue(StubServer.await(() -> store.getUsers().size() == 1, 5000));
        assertNotNull(store.getUsers().get(0).getGuid());

        // Going back returns to the manager list, now one row long, and the new id appears in the
        // login field.
        login.getOnBackPressedDispatcher().onBackPressed();
        StubServer.settle();
        assertEquals(1, ((RecyclerView) manager.requireView().findViewById(R.id.userListRecycler)).getAdapter().getItemCount());
        assertEquals("654321", field(login.getWindow().getDecorView(), R.id.loginEmailLayout).getText().toString());
    }

    @Test
    public void managerAddsEditsAndDeletesAccounts() {
        store(123456L, "alt");
        store.setUser(UserRepository.getInstance().findUserById(123456L));
        NewMainActivity main = main();
        newDialog(null).dismiss(); // the stale password fails the session check
        manager(main).requireView().findViewById(R.id.userListFab).performClick();
        Fragment form = shown(main);
        long before = logins();
        // 65a fails the digits-only check and the empty password fails the empty-field check, both
        // before any request is sent.
        type(form, R.id.loginEmailInput, "65a");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertEquals(main.getString(R.string.errorDigitsOnly), error(form.requireView(), R.id.loginEmailInput));
        assertEquals(main.getString(R.string.errorFieldEmpty), error(form.requireView(), R.id.loginConfirmInput));
        type(form, R.id.loginEmailInput, "");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertEquals(main.getString(R.string.errorFieldEmpty), error(form.requireView(), R.id.loginEmailInput));
        assertEquals(before, logins());
        type(form, R.id.loginEmailInput, "654321");
        type(form, R.id.loginConfirmInput, "test");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(before + 1, logins());
        // The new account is added next to the stale one rather than replacing it.
        assertEquals(2, store.getUsers().size());
        assertEquals("test", UserRepository.getInstance().findUserById(654321L).getPassword());

        main = main();
        form = edit(main, 123456L);
        // The edit form is prefilled with the stored password.
        assertEquals("alt", field(form.requireView(), R.id.loginConfirmInput).getText().toString());
        type(form, R.id.loginConfirmInput, "falsch");
        Dialog dialogBefore = ShadowDialog.getLatestDialog();
        // The server rejects the wrong password, and the stored password stays unchanged.
        shadowOf(main).clickMenuItem(R.id.actionSave);
        newDialog(dialogBefore).dismiss();
        assertEquals("alt", UserRepository.getInstance().findUserById(123456L).getPassword());
        type(form, R.id.loginConfirmInput, "schule123");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(2, store.getUsers().size());
        assertEquals("schule123", UserRepository.getInstance().findUserById(123456L).getPassword());

        main = main();
        edit(main, 654321L);
        // Deleting an account that is not current keeps the main screen open.
        shadowOf(main).clickMenuItem(R.id.actionDelete);
        StubServer.settle();
        assertNull(UserRepository.getInstance().findUserById(654321L));
        assertFalse(main.isFinishing());
        edit(main, 123456L);
        // Deleting the last account ends the session: the screen finishes, login starts, and no
        // current account remains.
        shadowOf(main).clickMenuItem(R.id.actionDelete);
        StubServer.settle();
        assertTrue(store.getUsers().isEmpty());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(store.getUser());
    }
}
