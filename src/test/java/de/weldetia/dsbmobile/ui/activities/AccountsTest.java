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
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dao.UserRepository;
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
        return server.requests.stream().filter(line -> line.equals("POST /login")).count();
    }

    private static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static View withText(View view, String text) {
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
        list.measure(0, 0);
        list.layout(0, 0, 600, 1200);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (withText(list.getChildAt(i), String.valueOf(id)) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row for " + id);
    }

    private static void store(long id, String password) {
        UserRepository.getInstance().saveUser(new User(id, null, password));
    }

    private static Dialog newDialog(Dialog before) {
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
        return main.getSupportFragmentManager().findFragmentById(R.id.fragmentContainerView)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The account manager, opened from the drawer's menu. */
    private static Fragment manager(NewMainActivity main) {
        NavigationView nav = (NavigationView) main.findViewById(R.id.drawerList).getParent().getParent();
        assertTrue(nav.getMenu().performIdentifierAction(R.id.userManager, 0));
        return shown(main);
    }

    private static Fragment edit(NewMainActivity main, long id) {
        row(manager(main).requireView().findViewById(R.id.userListRecycler), id).performClick();
        return shown(main);
    }

    private static void type(Fragment form, int field, String text) {
        ((EditText) form.requireView().findViewById(field)).setText(text);
    }

    private static CharSequence error(Fragment form, int field) {
        return ((EditText) form.requireView().findViewById(field)).getError();
    }

    @Test
    public void startShowsLoginOrLogsInWithTheStoredAccountAndChecksOnReturn() {
        ActivityController<LoginActivity> first = Robolectric.buildActivity(LoginActivity.class).setup();
        StubServer.settle();
        assertNull(nextStarted());
        assertFalse(first.get().isFinishing());
        first.pause().stop().destroy();

        store(123456L, "schule123");
        store.setLastUser(123456L);
        long before = logins();
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).setup();
        assertTrue(StubServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        assertTrue(login.get().isFinishing());
        Intent next = nextStarted();
        assertEquals(NewMainActivity.class.getName(), next.getComponent().getClassName());

        login.pause();
        ActivityController<NewMainActivity> main = Robolectric.buildActivity(NewMainActivity.class, next).setup();
        login.stop().destroy();
        StubServer.settle();
        assertEquals(before + 2, logins());
        assertFalse(main.get().isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(store.getUser().getGuid());

        System.out.println("DBG1 " + androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState());
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        System.out.println("DBG2 " + androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().getCurrentState() + " " + ForegroundTracker.getWasInBackground());
        main.start().resume();
        StubServer.settle();
        assertEquals("checked again on return", before + 3, logins());
        main.pause().resume();
        StubServer.settle();
        assertEquals(before + 3, logins());
    }

    @Test
    public void loginChecksTheFieldsAndTheServer() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextInputLayout id = login.findViewById(R.id.loginEmailLayout);
        TextInputLayout password = login.findViewById(R.id.loginPasswordLayout);
        View button = withText(login.getWindow().getDecorView(), login.getString(R.string.login_button));
        long before = logins();

        button.performClick();
        StubServer.settle();
        assertEquals(login.getString(R.string.errorFieldEmpty), id.getEditText().getError().toString());
        assertEquals(login.getString(R.string.errorFieldEmpty), password.getEditText().getError().toString());
        assertEquals(before, logins());

        id.getEditText().setText("123456");
        password.getEditText().setText("falsch");
        button.performClick();
        Dialog failed = newDialog(null);
        assertEquals(before + 1, logins());
        assertTrue(store.getUsers().isEmpty());
        assertNull(nextStarted());
        failed.dismiss();

        password.getEditText().setText("schule123");
        button.performClick();
        assertTrue(StubServer.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000));
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
        List<User> users = store.getUsers();
        assertEquals(1, users.size());
        assertEquals(123456L, users.get(0).getId());
        assertNotNull(users.get(0).getGuid());
        assertEquals(users.get(0).getGuid(), store.getUser().getGuid());
    }

    @Test
    public void drawerListsTheAccountsAndSwitches() {
        store(123456L, "schule123");
        store(654321L, "test");
        store.setUser(UserRepository.getInstance().findUserById(123456L));
        NewMainActivity main = main();
        RecyclerView list = main.findViewById(R.id.drawerList);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(row(list, 123456L).isSelected());
        assertFalse(row(list, 654321L).isSelected());

        row(list, 654321L).performClick();
        DrawerLayout drawer = (DrawerLayout) main.findViewById(R.id.coordinator).getParent();
        assertEquals(View.VISIBLE, main.findViewById(R.id.progressBar).getVisibility());
        assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, drawer.getDrawerLockMode(GravityCompat.START));
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(654321L, store.getUser().getId());
        assertNotNull(store.getUser().getGuid());
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedSessionCheckFallsBackToTheFirstAccountOrLogsOut() {
        store(123456L, "schule123");
        store(654321L, "alt");
        store.setUser(UserRepository.getInstance().findUserById(654321L));
        NewMainActivity main = main();
        ((AlertDialog) newDialog(null)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(123456L, store.getUser().getId());
        assertNotNull(store.getUser().getGuid());
        assertEquals(NewMainActivity.class.getName(), nextStarted().getComponent().getClassName());

        UserRepository.getInstance().removeUser(UserRepository.getInstance().findUserById(123456L));
        UserRepository.getInstance().removeUser(UserRepository.getInstance().findUserById(654321L));
        store.setUser(new User(654321L, null, "alt"));
        App.setInBackground(false);
        Dialog before = ShadowDialog.getLatestDialog();
        NewMainActivity alone = main();
        ((AlertDialog) newDialog(before)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StubServer.settle();
        assertTrue(alone.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(store.getUser());
        assertEquals(-1L, store.getLastUser());
    }

    @Test
    public void managerOnTheLoginScreenAddsAnAccount() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        withText(login.getWindow().getDecorView(), login.getString(R.string.login_register)).performClick();
        StubServer.settle();
        Fragment manager = login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        assertEquals(login.getString(R.string.titleUserManager), login.getSupportActionBar().getTitle());
        manager.requireView().findViewById(R.id.userListFab).performClick();
        StubServer.settle();
        Fragment form = login.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        type(form, R.id.loginEmailInput, "654321");
        type(form, R.id.loginConfirmInput, "test");
        shadowOf(login).clickMenuItem(R.id.actionSave);
        assertTrue(StubServer.await(() -> store.getUsers().size() == 1, 5000));
        assertNotNull(store.getUsers().get(0).getGuid());

        login.getOnBackPressedDispatcher().onBackPressed();
        StubServer.settle();
        assertEquals(1, ((RecyclerView) manager.requireView().findViewById(R.id.userListRecycler)).getAdapter().getItemCount());
        assertEquals("654321", ((TextInputLayout) login.findViewById(R.id.loginEmailLayout)).getEditText().getText().toString());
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
        type(form, R.id.loginEmailInput, "65a");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertEquals(main.getString(R.string.errorDigitsOnly), error(form, R.id.loginEmailInput).toString());
        assertEquals(main.getString(R.string.errorFieldEmpty), error(form, R.id.loginConfirmInput).toString());
        type(form, R.id.loginEmailInput, "");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertEquals(main.getString(R.string.errorFieldEmpty), error(form, R.id.loginEmailInput).toString());
        assertEquals(before, logins());
        type(form, R.id.loginEmailInput, "654321");
        type(form, R.id.loginConfirmInput, "test");
        shadowOf(main).clickMenuItem(R.id.actionSave);
        assertTrue(StubServer.await(main::isFinishing, 5000));
        assertEquals(before + 1, logins());
        assertEquals(2, store.getUsers().size());
        assertEquals("test", UserRepository.getInstance().findUserById(654321L).getPassword());

        main = main();
        form = edit(main, 123456L);
        assertEquals("alt", ((EditText) form.requireView().findViewById(R.id.loginConfirmInput)).getText().toString());
        type(form, R.id.loginConfirmInput, "falsch");
        Dialog dialogBefore = ShadowDialog.getLatestDialog();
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
        shadowOf(main).clickMenuItem(R.id.actionDelete);
        StubServer.settle();
        assertNull(UserRepository.getInstance().findUserById(654321L));
        assertFalse(main.isFinishing());
        edit(main, 123456L);
        shadowOf(main).clickMenuItem(R.id.actionDelete);
        StubServer.settle();
        assertTrue(store.getUsers().isEmpty());
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertNull(store.getUser());
    }
}
