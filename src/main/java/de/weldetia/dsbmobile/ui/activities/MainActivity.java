/*
 * Runs the main screen, which has a toolbar, a navigation drawer listing the saved users, and a
 * content area where fragments are swapped in. Choosing a user in the drawer starts a LoginTask.
 * On success its callback stores the current user's guid in the SessionManager and may restart the
 * activity. On failure it drops that user and tries the next saved one, logging out when none
 * remain. onResume repeats the login for the current user when auth has not been checked yet or
 * the SessionTimeout has expired. A back press first tries folder navigation in the current
 * fragment, then the start-edge drawer check, then the default handling.
 */
package de.weldetia.dsbmobile.ui.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.m_2;
import androidx.lifecycle.b0;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.navigation.NavigationView;

import common.core.app.data.UserStore;
import common.core.app.data.db.dao.UserDao;
import common.core.app.data.repository.LoginRepository;
import common.core.app.data.session.SessionManager;
import common.core.app.data.viewmodel.UserViewModel;
import common.core.app.interfaces.listener.LoginCallback;
import common.core.app.interfaces.listener.OnUserSelectedListener;
import common.core.app.utils.tasks.LoginTask;

import de.weldetia.dsbmobile.R;
import de.weldetia.dsbmobile.data.models.User;
import de.weldetia.dsbmobile.global.App;
import de.weldetia.dsbmobile.global.SessionTimeout;
import de.weldetia.dsbmobile.ui.adapter.UserAdapter;
import de.weldetia.dsbmobile.ui.fragments.ContentFragment;
import de.weldetia.dsbmobile.ui.fragments.MainFragment;
import de.weldetia.dsbmobile.ui.fragments.PreferenceSubscreenFragment;
import de.weldetia.dsbmobile.ui.fragments.SettingsFragment;
import de.weldetia.dsbmobile.ui.fragments.UserManagerFragment;

import f.a.c_2;
import f.a.e_2;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MainActivity extends BaseActivity implements e_2, PreferenceFragmentCompat.OnPreferenceStartScreenCallback {

    /**
     * Assigned in initialize and observed in setupUserList. The login error dialog also uses it to
     * remove the failed user and to pick the next one.
     */
    private UserViewModel viewModel;
    private final String logTag = MainActivity.class.getSimpleName();
    private m_2 fragmentManager = k();
    @Inject c_2<Object> androidInjector;
    @Inject LoginRepository loginRepository;
    /**
     * Supplied from outside through setCurrentFragment and possibly null, which onBackPressed
     * checks before asking it to navigate back.
     */
    private ContentFragment currentFragment;
    /**
     * Holds the last LoginTask started here or in onResume. It is cleared after a login error.
     */
    private LoginTask loginTask = null;

    MainFragment mainFragment;

    @Inject SessionManager sessionManager;

    @BindView(R.id.nav_bg) protected ImageView navBg;
    @BindView(R.id.progressBar) protected ProgressBar mProgress;
    @BindView(R.id.user_list_rv) protected RecyclerView userRV;
    private UserAdapter userAdapter;

    @BindView(R.id.toolbar) protected Toolbar toolbar;
    @BindView(R.id.nav_view) protected NavigationView navigationView;
    @BindView(R.id.drawer_layout) protected DrawerLayout drawer;

    /**
     * Drawer list clicks go straight to startLogin with the chosen user's id, password and
     * username.
     */
    private OnUserSelectedListener userSelectListener = this::startLogin;

    private LoginCallback loginCallback = new LoginCallback() {
        @Override
        public void onLoginSuccess(boolean reload) {
            // Reads the logged-in user from the UserStore singleton. Nothing happens unless that
            // user exists and has a non-null guid.
            User user = UserStore.getInstance().getCurrentUser();
            String guid = null;
            if (user != null) {
                guid = user.getGuid();
            }
            if (guid != null) {
                sessionManager.setGuid(guid);
                // UI changes are posted with runOnUiThread, so the callback may be invoked from
                // any thread.
                runOnUiThread(() -> {
                    showProgress(false);
                    unlockDrawer();
                    // With reload false the whole activity is restarted. With reload true only the
                    // progress bar and the drawer lock are undone.
                    if (!reload) {
                        restartActivity();
                    }
                });
            }
        }

        @Override
        public void onLoginError() {
            runOnUiThread(() -> {
                showProgress(false);
                unlockDrawer();
                new AlertDialog.Builder(MainActivity.this).setTitle(R.string.error_login).setMessage(R.string.error_login_text)
                        .setPositiveButton(R.string.ok, (dialog, which) -> {
                            // forward to first user..
                            UserStore userStore = UserStore.getInstance();

                            // The failed user is removed before the list is read. The first user
                            // in the view model's current list then becomes current and is logged
                            // in. Each further failure comes back to this dialog, so it walks the
                            // list until a login succeeds, or the list is null or empty and logout
                            // runs.
                            viewModel.removeUser(userStore.getCurrentUser());

                            List<User> users = viewModel.getUsers().getValue();
                            if (users != null && !users.isEmpty()) {
                                User user = users.get(0);
                                userStore.setCurrentUser(user);
                                startLogin(user.getId(), user.getPassword(), user.getUsername());
                            } else {
                                logout();
                            }
                            dialog.dismiss();
                        }).create().show();
                // Runs right after the dialog is shown, not when its button is pressed.
                loginTask = null;
            });
        }
    };

    private void lockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    private void closeDrawer() {
        drawer.a(Gravity.START);
    }

    private void injectDependencies() {
        f.a.a.a(this);
    }

    private void initialize() {
        mainFragment = MainFragment.newInstance();
        setRootFragment(mainFragment);
        // viewModel must be assigned before setupUserList runs, because that method observes its
        // user list.
        viewModel = b0.a(this).a(UserViewModel.class);
        setupUserList();
        setupLibraries();
    }

    private void setupUserList() {
        // The adapter starts empty. Rows arrive from the view model observer registered at the end
        // of this method.
        List<User> UserList = new ArrayList<>();
        userAdapter = new UserAdapter(UserList, userSelectListener, this);
        userRV.setLayoutManager(new LinearLayoutManager(this));
        userRV.setAdapter(userAdapter);

        // Drawer item divider
        Drawable divider = d.g.e.a.c(this, R.drawable.navigation_divider);
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, LinearLayout.VERTICAL);
        // If the divider resource does not resolve, the decoration keeps its default drawable.
        if (divider != null) {
            dividerDecoration.setDrawable(divider);
        }
        userRV.addItemDecoration(dividerDecoration);

        // LiveData ties this subscription to the activity's lifecycle, so no updates arrive after
        // the activity is destroyed.
        viewModel.getUsers().observe(this, list -> userAdapter.setUsers(list));
    }

    private void setupToolbar() {
        a(toolbar);
        if (o() != null) {
            o().d(true);
            o().e(true);
        }
    }

    private void setupDrawer() {
        // Binding must come first, because setupToolbar and the toggle use the toolbar and drawer
        // fields it fills.
        ButterKnife.bind(this);
        setupToolbar();
        drawerToggle = new ActionBarDrawerToggle(this, drawer, toolbar,
                R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.a(drawerToggle);
        drawerToggle.b();
    }

    private void setupLibraries() {
        e.c.a.b.d(this);
        e.c.a.b.g(this);
    }

    private void unlockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
    }

    private void startLogin(long id, String password, String username) {
        // The progress bar is shown and the drawer is locked closed while the task runs, so no
        // second account can be picked. Both callback paths undo this.
        showProgress(true);
        lockDrawer();
        loginTask = new LoginTask(id, password, username, loginCallback, loginRepository);
        loginTask.execute();
    }

    private void prepareScreen(String title) {
        // Screens opened from the drawer close it first. setBackNavigation(false) then locks the
        // drawer and routes the toolbar navigation button to onBackPressed before the title
        // changes.
        closeDrawer();
        // change home button
        setBackNavigation(false);
        setToolbarTitle(title);
    }

    /**
     * Created in setupDrawer. setBackNavigation and prepareScreen use it, so they must not run
     * before setupDrawer.
     */
    private ActionBarDrawerToggle drawerToggle;

    public void setCurrentFragment(ContentFragment currentFragment) {
        this.currentFragment = currentFragment;
    }


    @Override
    public boolean onPreferenceStartScreen(PreferenceFragmentCompat caller, PreferenceScreen pref) {
        Log.d(logTag, "callback called to attach the preference sub screen");

        k().b();
        // The selected screen travels in the bundle below under
        // PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, not in this string.
        Fragment settingsFragment = PreferenceSubscreenFragment.newInstance("Advanced Settings Subscreen");

        setToolbarTitle(getString(R.string.notification_unread_title));
        Bundle b = new Bundle();
        b.putString(PreferenceFragmentCompat.ARG_PREFERENCE_ROOT, pref.l());
        settingsFragment.m(b);
        replaceFragment(settingsFragment);
        // Returning true tells the preference framework that this activity handled the sub screen.
        return true;
    }

    /**
     * Installed when the drawer is locked, so the toolbar navigation button acts as back.
     */
    private View.OnClickListener navigationClickListener = v -> onBackPressed();

    public void setBackNavigation(boolean isEnable) {
        // true unlocks the drawer and restores the toggle. false locks the drawer closed and sends
        // navigation clicks to onBackPressed. For example, prepareScreen passes false and
        // enableHomeButton passes true.
        if (isEnable) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.a(0);
            drawerToggle.a(true);
            drawerToggle.b();
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.a(1);
            drawerToggle.a(false);
            drawerToggle.b();
            drawerToggle.setToolbarNavigationClickListener(navigationClickListener);
        }
    }

    /**
     * Shows and hides the Progress
     * @param isVisible show or hide Progress
     */
    protected void showProgress(final boolean isVisible) {
        super.showProgress(isVisible, mProgress);
    }

    /**
     * AndroidInjector for fragment injection
     * @return Injector Component
     */
    @Override public f.a.b<Object> d() {
        return androidInjector;
    }

    @Override
    public void onBackPressed() {
        // Folder navigation wins only when a current fragment exists, V() holds and it has at
        // least one folder item. Otherwise the drawer branch or the default path runs.
        if (currentFragment != null && currentFragment.V() && currentFragment.getFolderItemCount() > 0) {
            getCurrentFragment().navigateBack();
        } else if (drawer.e(Gravity.START)) {
            drawer.a(Gravity.START);
        } else {
            if (fragmentManager.n() > 0) {
                a(t(), true);
                a((String) null);
            }
            // Default back handling always runs on this path, after the two calls that are guarded
            // by the fragment manager count.
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Order matters here. Views exist only after setContentView, setupDrawer binds them, and
        // initialize then fills the bound user list.
        injectDependencies();
        setupDrawer();
        initialize();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // When the in-memory user is missing or has id 0, it is reloaded from UserDao by the
        // stored current user id.
        if (UserStore.getInstance().getCurrentUser() == null || UserStore.getInstance().getCurrentUser().getId() == 0) {
            User user = UserDao.getInstance().getUser(UserStore.getInstance().getCurrentUserId());
            UserStore.getInstance().setCurrentUser(user);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(logTag, "app resumed");
        // Login is repeated for the current user if auth was never checked or the session has
        // timed out.
        if (!App.isAuthChecked() || SessionTimeout.isExpired()) {
            Log.d(logTag, "app resumed --> check auth!");
            User user = UserStore.getInstance().getCurrentUser();
            if (user != null) {
                loginTask = new LoginTask(user, true, loginCallback, loginRepository);
                loginTask.execute();
                // The flag is set only when a user exists, so with no user the check runs again on
                // the next resume.
                App.setAuthChecked(true);
            }
        }
    }

    @OnClick(R.id.nav_view_settings)
    public void openSettings() {
        // Bound to the drawer's settings entry. prepareScreen runs first, so the drawer closes and
        // the title is set before the fragment is replaced.
        prepareScreen(getString(R.string.settings));
        replaceFragment(SettingsFragment.newInstance());
    }

    @OnClick(R.id.nav_view_edituser)
    public void openUserManager() {
        prepareScreen(getString(R.string.manage_users));
        replaceFragment(UserManagerFragment.newInstance());
    }

    public ContentFragment getCurrentFragment() {
        return currentFragment;
    }

    public void enableHomeButton() {
        if (o() != null) {
            setBackNavigation(true);
        }
    }

    /**
     * Marks the app logged out and clears the stored user id to -1 and the current user. It then
     * starts LoginActivity with NEW_TASK and CLEAR_TASK, so the old task, this activity included,
     * is cleared.
     */
    public void logout() {
        App.setLoggedOut(true);
        UserStore userStore = UserStore.getInstance();
        userStore.setCurrentUserId(-1L);
        userStore.setCurrentUser(null);
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
                | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        // Zero transitions around both start and finish suppress the switch animations.
        overridePendingTransition(0, 0);
        finish();
        overridePendingTransition(0, 0);
    }

    public void restartActivity() {
        // Reuses the launching intent, so the restarted activity receives the same action and
        // extras.
        Intent startMainActivity = getIntent();
        startMainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        finish();
        overridePendingTransition(0, 0);
        startActivity(startMainActivity);
        overridePendingTransition(0, 0);
    }

    /**
     * Locks the drawer like setBackNavigation(false), then repeats the o().d(true) call that
     * setupToolbar makes.
     */
    public void disableHomeButton() {
        if (o() != null) {
            setBackNavigation(false);
            o().d(true);
        }
    }
}
