/*
 * Hosts the main screen, which has a navigation drawer with a list of stored users, a bottom
 * navigation bar and a NavHostFragment, and it re-checks the login session through LoginTask.
 * onCreate binds the layout, injects dependencies, then calls initialize and setupViews in that
 * order. initialize creates the view model that setupUserList later observes; if the order were
 * reversed, the user list would never be observed. Every LoginTask reports to the shared
 * authCallback. On failure it retries with the first stored user or logs out, and on an inactive
 * session it restarts the activity. SettingsStore holds the current user and the last user id,
 * which logout, onResume and onRestoreInstanceState all read or write.
 */
package de.weldetia.dsbmobile.ui.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.ProgressBar

import androidx.annotation.StringRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.onNavDestinationSelected
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import androidx.preference.PreferenceFragmentCompat
import androidx.preference.PreferenceScreen
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import media.SettingsFragmentDirections

import app.databinding.MainActivityBinding
import app.settings.SettingsStore

import com.google.android.material.navigation.NavigationView
import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import de.weldetia.dsbmobile.data.models.User
import de.weldetia.dsbmobile.global.App
import de.weldetia.dsbmobile.global.ForegroundTracker

import app.adapters.UserAdapter

import auth.AuthCallback

import base.BaseActivity

import de.weldetia.dsbmobile.R

import tasks.LoginTask

import javax.inject.Inject

import app.data.DataRepository

import repository.UserRepository

import tracking.Tracking

import viewmodel.MainViewModel

/**
 * Activity that is also the preference-screen callback, so nested settings screens open through
 * the navigation graph rather than through fragment transactions.
 */
class NewMainActivity : BaseActivity(), HasAndroidInjector, PreferenceFragmentCompat.OnPreferenceStartScreenCallback {
    /**
     * Setter injection; the repository is handed to every LoginTask this activity creates and may
     * still be null if injection has not run.
     */
    @Inject
    fun setUserRepository(userRepository: UserRepository?) {
        this.userRepository = userRepository
    }

    @Inject
    fun setAndroidInjector(injector: DispatchingAndroidInjector<Any>?) {
        androidInjector = injector
    }

    override fun androidInjector(): AndroidInjector<Any>? = androidInjector

    /**
     * Asks only when the permission is currently denied, so an already granted permission causes
     * no prompt.
     */
    fun requestNotificationPermission() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.POST_NOTIFICATIONS), 1)
        }
    }

    /**
     * Clears the session flag and the stored user, and sets the last user id to -1 so that a later
     * state restore does not look up the previous account by its real id. NEW_TASK plus CLEAR_TASK
     * makes the welcome screen the root of a fresh task, and finish removes this activity as well.
     */
    fun logout() {
        App.setSessionActive(false)
        val settings: SettingsStore = SettingsStore.getInstance()
        settings.lastUser = -1L
        settings.user = null
        val extras = ActivityNavigatorExtras(flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        navController.navigate(R.id.action_global_welcomeFragment, null, null, extras)
        finish()
    }

    /**
     * Locks the drawer through the loading state. It stays locked until authCallback calls
     * applyLoadingState(false), so every path through the callback must unlock it.
     */
    private fun startLoginTask(id: Long, pass: String, user: String?) {
        applyLoadingState(true)
        loginTask = LoginTask(id, pass, user, authCallback, userRepository)
        loginTask!!.execute()
    }

    /**
     * LoginTask may call back off the main thread, so each branch hops to the UI thread before
     * touching views or dialogs.
     */
    private val authCallback = object : AuthCallback {
        override fun onAuthFailed() {
            this@NewMainActivity.let { act ->
                act.runOnUiThread {
                    applyLoadingState(false)
                    AlertDialog.Builder(act).setTitle(R.string.auth_failed_heading)
                            .setMessage(R.string.auth_failed_text)
                            .setPositiveButton(R.string.action_ok) { dialog: DialogInterface, id: Int ->
                                val settings: SettingsStore = SettingsStore.getInstance()
                                // On OK, resets the view model's user from settings. If stored
                                // users exist, the first one becomes current and a new login
                                // starts. A null first entry returns before dismiss, leaving the
                                // dialog open. A null or empty list logs out.
                                viewModel?.user = settings.user
                                val users = viewModel!!.users.value
                                if (!users.isNullOrEmpty()) {
                                    val user = users[0] ?: return@setPositiveButton
                                    settings.user = user
                                    startLoginTask(user.id, user.password, user.username)
                                } else {
                                    logout()
                                }
                                dialog.dismiss()
                            }.show()
                    // Cleared as soon as the dialog is shown, not when OK is pressed, so a retry
                    // from the dialog sets a new task.
                    loginTask = null
                }
            }
        }

        // Refreshes the injected data repository before switching threads. An inactive session
        // restarts the activity, and an active one only clears the loading state.
        override fun onSessionResult(active: Boolean) {
            sessionManager?.refresh()
            this@NewMainActivity.let { act ->
                act.runOnUiThread {
                    applyLoadingState(false)
                    if (!active) {
                        act.restartActivity()
                    }
                }
            }
        }
    }

    /**
     * Reuses the activity's own intent. Zero transitions around both finish and start make the
     * restart look like a redraw.
     */
    fun restartActivity() {
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION))
        overridePendingTransition(0, 0)
    }

    /**
     * With appBarConfiguration, up on a top-level destination opens the drawer instead of popping.
     */
    override fun onSupportNavigateUp(): Boolean = navController.navigateUp(appBarConfiguration)

    /**
     * Menu items whose id matches a destination navigate there; any other item falls back to the
     * default handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean =
            item.onNavDestinationSelected(navController) || super.onOptionsItemSelected(item)

    /**
     * Back first closes an open drawer, and only a second press leaves the screen.
     */
    override fun onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Navigates to a sub-settings destination keyed by the screen's key. Returning true tells the
     * preference library the screen was handled here.
     */
    override fun onPreferenceStartScreen(preferenceFragmentCompat: PreferenceFragmentCompat, preferenceScreen: PreferenceScreen): Boolean {
        Log.d(TAG, "callback called to attach the preference sub screen")
        setToolbarTitle(getString(R.string.settings))
        val action = SettingsFragmentDirections.toSettingsSubFragment(preferenceScreen.key)
        navController.navigate(action)
        return true
    }

    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: MainActivityBinding
    private var navView: NavigationView? = null
    private var recyclerView: RecyclerView? = null
    private var progressBar: ProgressBar? = null
    private var adapter: UserAdapter? = null
    private var viewModel: MainViewModel? = null
    private var loginTask: LoginTask? = null
    private val TAG = NewMainActivity::class.java.simpleName
    lateinit var navController: NavController

    private fun setupViews() {
        progressBar = binding.progressBar
        navView = binding.navigationLayout.navigationView
        recyclerView = binding.navigationLayout.menuList
        drawer = binding.drawerLayout
        setSupportActionBar(binding.toolbar)
        val navHostFragment: NavHostFragment =
                supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        navController = navHostFragment.navController
        // Hides the bottom bar on the welcome, server and login destinations and shows it
        // everywhere else.
        navController.addOnDestinationChangedListener { _: NavController, destination: NavDestination, _: Bundle? ->
            binding.bottomNavigation.visibility = when (destination.id) {
                R.id.newLoginFragment, R.id.welcomeFragment, R.id.serverFragment, R.id.loginFragment -> {
                    View.GONE
                }
                else -> View.VISIBLE
            }
        }
        binding.bottomNavigation.setupWithNavController(navController)
        // These four destinations show the drawer icon; every other one shows an up arrow.
        val topLevelDestinationsIds = setOf(
                R.id.home, R.id.timetable, R.id.news, R.id.poster)
        appBarConfiguration = AppBarConfiguration(topLevelDestinationsIds, drawer)
        navView?.setupWithNavController(navController)
        setupActionBarWithNavController(navController, appBarConfiguration)
        setupUserList()
    }

    private fun setupUserList() {
        // Starts with an empty list; tapping a user starts a login with that user's stored
        // credentials.
        adapter = UserAdapter(ArrayList(), 0) { id: Long, password: String, username: String? -> startLoginTask(id, password, username) }
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.adapter = adapter
        // Does nothing if the view model is null, which is why initialize must run first.
        viewModel?.users?.observe(this
        ) { users: List<User> ->
            adapter?.setUsers(users)
        }
    }

    private fun initialize() {
        viewModel = ViewModelProvider(this).get(MainViewModel::class.java)
        binding.drawerContent = ClickListeners()
        initTracking()
        // Above S_V2 means API 33 and newer, where posting notifications needs a runtime
        // permission.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            requestNotificationPermission()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupViews reads views from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        AndroidInjection.inject(this)
        initialize()
        setupViews()
    }

    private lateinit var drawer: DrawerLayout

    /**
     * While loading, the drawer is locked closed so another user cannot be chosen mid-login.
     */
    private fun applyLoadingState(loading: Boolean) {
        super.showProgress(loading, progressBar)
        if (loading) {
            lockDrawer()
        } else {
            unlockDrawer()
        }
    }

    private fun unlockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    private fun lockDrawer() {
        drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    /**
     * Assigned to the layout's drawerContent variable. Each listener navigates, then closes the
     * drawer.
     */
    inner class ClickListeners {
        private fun closeDrawer() {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }

        val primaryClickListener = View.OnClickListener {
            navController.navigate(R.id.privacyPolicyFragment)
            closeDrawer()
        }

        val secondaryClickListener = View.OnClickListener {
            navController.navigate(R.id.settingsFragment)
            closeDrawer()
        }
    }

    private fun initTracking() {
        Tracking.initialize(this)
        Tracking.start(this)
    }

    /**
     * Returns the snackbar without showing it, so the caller must call show.
     */
    fun showSnackbar(@StringRes res: Int, type: Int): Snackbar {
        return Snackbar.make(binding.coordinator, res, type)
                .setGestureInsetBottomIgnored(true)
    }

    private var androidInjector: DispatchingAndroidInjector<Any>? = null
    private var userRepository: UserRepository? = null
    @set:Inject
    var sessionManager: DataRepository? = null

    override fun onResume() {
        super.onResume()
        Log.d(TAG, "app resumed")
        // Checks auth when the app is not flagged as in background, or when ForegroundTracker
        // reports a return from background. It stops early if no current user is stored.
        if (!App.isInBackground() || ForegroundTracker.getWasInBackground()) {
            Log.d(TAG, "app resumed --> check auth!")
            val user = SettingsStore.getInstance().user ?: return

            loginTask = LoginTask(user, true, authCallback, userRepository)
            loginTask!!.execute()
            // Sets the background flag after starting the check, so the next resume checks again
            // only if ForegroundTracker reports a return from background.
            App.setInBackground(true)
        }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // restore the last user when no valid user is set
        if (SettingsStore.getInstance().user == null
                || SettingsStore.getInstance().user?.id == 0L) {
            // Uses the DAO user repository rather than the injected one. It looks up the last user
            // id, which is -1 after logout.
            val user = app.dao.UserRepository.getInstance()
                    .findUserById(SettingsStore.getInstance().lastUser)
            SettingsStore.getInstance().user = user
        }
    }
}
