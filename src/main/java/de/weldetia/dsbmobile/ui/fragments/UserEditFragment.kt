/*
 * Edits or creates a stored user: the arguments give an id, populateFields loads that user into
 * the inputs, and the save item or the keyboard's done action validates the inputs, builds a User
 * and runs a LoginTask with it. When the task finishes, the entered user replaces any cached one
 * in UserViewModel and NewMainActivity restarts. When it fails, an error dialog shows. Deleting
 * also goes through the view model, and the saveInProgress flag makes the next users emission
 * update SettingsStore and leave the screen in a way that depends on the host activity.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.app.AlertDialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import app.ui.fragments.BaseFragment
import de.weldetia.dsbmobile.data.models.User
import de.weldetia.dsbmobile.global.App
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import app.databinding.LoginFormBaseBinding
import app.settings.SettingsStore
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.menu as MenuRes
import de.weldetia.dsbmobile.R.string as StringIds
import de.weldetia.dsbmobile.R.id as ViewIds
import tasks.LoginTask
import javax.inject.Inject
import repository.UserRepository
import viewmodels.UserViewModel
import callbacks.LoginCallback
import app.injection.FragmentInjector
import base.BaseActivity

class UserEditFragment : BaseFragment() {
    @Inject
    lateinit var userRepository: UserRepository
    /**
     * Created in onCreate, so every method that dereferences it with !! must run after that
     * callback.
     */
    private var viewModel: UserViewModel? = null
    private var currentUser: User? = null
    /**
     * Zero or less means a new user, because populateFields loads a user only when this is
     * positive.
     */
    private var userId: Long = 0
    /**
     * Only onDeleteClicked sets this; onUsersLoaded acts on the next non-null emission while it is
     * set and then clears it.
     */
    private var saveInProgress = false

    private lateinit var binding: LoginFormBaseBinding
    /**
     * Bound in onViewCreated: this holds binding.emailInput and passwordInput holds
     * binding.confirmInput, while the username is read straight from binding.passwordInput.
     */
    private var idInput: TextInputEditText? = null
    private var passwordInput: TextInputEditText? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Fills userRepository, which saveUser hands to LoginTask.
        FragmentInjector.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        // The fragment's own lifecycle is the owner, not the view's, so the observer outlives any
        // single view.
        viewModel!!.users.observe(this) { users -> onUsersLoaded(users) }
        if (arguments != null) {
            // Bundles from newInstanceWithUserId carry "userId" and are read directly; any other
            // bundle, including newInstance's empty one, goes through UserEditFragmentArgs. With
            // no arguments, userId stays 0.
            userId = if (requireArguments().containsKey("userId")) {
                requireArguments().getLong("userId")
            } else {
                UserEditFragmentArgs.fromBundle(requireArguments()).userId
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing first drops items added by the host, so only the user_edit items show.
        menu.clear()
        inflater.inflate(MenuRes.user_edit, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_useredit, container, false)
        return binding.root
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == ViewIds.actionSave) {
            onSaveClicked()
        } else if (item.itemId == ViewIds.actionDelete) {
            onDeleteClicked()

        }
        // Super is still called after a handled item, so the return value is whatever the base
        // class gives.
        return super.onOptionsItemSelected(item)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
        // With no loaded user there is nothing to delete; onDeleteClicked relies on this because
        // it dereferences currentUser with !!.
        if (currentUser == null) {
            menu.findItem(ViewIds.actionDelete).isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        updateToolbar()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        idInput = binding.emailInput
        passwordInput = binding.confirmInput
        // Must run before the title is chosen, since currentUser is set only here.
        populateFields()
        setToolbarTitle(if (currentUser != null) StringIds.titleEditUser else StringIds.titleAddUser)
        // The listener returns true for every editor action, so the keyboard handles none itself,
        // and only done triggers a save.
        passwordInput!!.setOnEditorActionListener { _, actionId, _ -> if (actionId == EditorInfo.IME_ACTION_DONE) {
            onSaveClicked()
        }
            true
        }
        binding.toggleButton.setOnClickListener { v ->
            val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
            builder.setTitle(StringIds.infoDialogTitle)
                .setMessage(StringIds.infoDialogMessage)
                .setPositiveButton(StringIds.infoDialogDismiss) { dialog, _ -> dialog.dismiss() }
                .show()
        }
    }


    private fun onSaveClicked() {
        if (validateInput()) {
            val user = buildUserFromInput()
            saveUser(user)
        }
    }

    /**
     * Deleting the user held by SettingsStore sets App's logging flag, which
     * UserManagerFragment.onResume reads.
     */
    private fun onDeleteClicked() {
        saveInProgress = true
        val user = currentUser!!
        if (user.equalsId(SettingsStore.getInstance().user)) {
            App.setLoggingEnabled(true)
        }
        viewModel!!.removeUser(user)
    }

    private fun buildUserFromInput(): User {
        // validateInput ensures non-empty digits, but toLong still throws NumberFormatException
        // for digit strings beyond Long range, such as twenty nines.
        val id = idInput!!.text.toString().toLong()
        val username = binding.passwordInput.text.toString()
        val apiKey = passwordInput!!.text.toString()
        // An empty username is stored as null: input "42", "", "key" gives User(42, null, "key").
        return User(id, username.ifEmpty { null }, apiKey)
    }

    private fun onUsersLoaded(users: List<User>?) {
        // Emissions with no pending delete are ignored; the flag is cleared after every emission
        // either way.
        if (users != null && saveInProgress) {
            val settings = SettingsStore.getInstance()
            // An empty list means no user is left, so the last-user id becomes -1 and the main
            // activity logs out.
            if (users.isEmpty()) {
                settings.setLastUser(-1)
                if (activity is NewMainActivity) {
                    (activity as NewMainActivity).logout()
                }
            } else {
                // Otherwise the first remaining user becomes the active one: deleting 7 from [7,
                // 9] leaves [9], so user 9 is stored and the screen closes.
                val user = users[0]
                settings.setUser(user)
                settings.setLastUser(user.id)
                if (activity is NewMainActivity) {
                    (activity as NewMainActivity).navController.popBackStack()
                } else if (activity != null) {
                    requireActivity().onBackPressed()
                }
            }
        }
        saveInProgress = false
    }

    private fun populateFields() {
        if (userId > 0) {
            currentUser = viewModel!!.findUser(userId)
            // findUser must return a user for this id, or the !! throws.
            val user = currentUser!!
            idInput!!.setText(user.id.toString())
            binding.passwordInput.setText(user.username)
            passwordInput!!.setText(user.password)
        }
    }

    /**
     * Every field is checked even after a failure, so all errors show at once: id "12a" with an
     * empty key marks both fields and returns false.
     */
    private fun validateInput(): Boolean {
        val id = idInput!!.text
        val apiKey = passwordInput!!.text
        var success = true
        if (TextUtils.isEmpty(id)) {
            idInput!!.error = getString(StringIds.errorFieldEmpty)
            success = false
        } else if (TextUtils.isDigitsOnly(id)) {
            // acceptable
        } else {
            idInput!!.error = getString(StringIds.errorDigitsOnly)
            success = false
        }
        if (TextUtils.isEmpty(apiKey)) {
            passwordInput!!.error = getString(StringIds.errorFieldEmpty)
            success = false
        }
        return success
    }


    /**
     * Removing the entry with the same id before adding keeps one cached entry per id.
     */
    private fun updateUserInCache(user: User) {
        val oldUser = viewModel!!.findUser(user.id)
        if (oldUser != null) {
            viewModel!!.removeUser(oldUser)
        }
        viewModel!!.addUser(user)
    }

    fun finishSave() {
        // Clears the background flag before restarting NewMainActivity; other hosts are not
        // restarted.
        App.setInBackground(false)
        if (activity is NewMainActivity) {
            (activity as NewMainActivity).restartActivity()
        }
    }

    private fun updateToolbar() {
        setToolbarTitle(if (currentUser != null) StringIds.titleEditUser else StringIds.titleAddUser)
    }

    private fun setToolbarTitle(titleRes: Int) {
        if (activity != null) {
            // The host must be a BaseActivity for this cast, and the title is set only when it has
            // a title bar.
            val baseActivity = activity as BaseActivity
            if (baseActivity.getTitleBar() != null) {
                baseActivity.setTitleText(getString(titleRes))
            }
        }
    }

    private fun showSaveError() {
        if (activity == null) {
            return
        }
        // The dialog is built on the activity's UI thread; nothing happens once the fragment is
        // detached.
        requireActivity().runOnUiThread { buildSaveErrorDialog(this) }
    }

    private fun buildSaveErrorDialog(f: UserEditFragment) {
        AlertDialog.Builder(f.context)
            .setTitle(StringIds.saveErrorTitle)
            .setMessage(StringIds.saveErrorMessage)
            .setPositiveButton("OK") { dialogInterface, _ -> dialogInterface.cancel() }
            .create()
            .show()
    }

    /**
     * onLoginFinished caches the user and calls finishSave without reading its success argument;
     * onLoginFailed only shows the error dialog.
     */
    private fun saveUser(user: User) {
        LoginTask(
            user,
            false,
            object : LoginCallback {
                override fun onLoginFinished(success: Boolean) {
                    updateUserInCache(user)
                    finishSave()
                }

                override fun onLoginFailed() {
                    showSaveError()
                }
            },
            userRepository
        ).execute()
    }


    companion object {
        fun newInstance(): UserEditFragment {
            // The bundle is empty but non-null, so onCreate reads the id through
            // UserEditFragmentArgs.
            val args = Bundle()

            val fragment = UserEditFragment()
            fragment.arguments = args
            return fragment
        }

        fun newInstanceWithUserId(userId: Long): UserEditFragment {
            val args = Bundle()
            // The key that onCreate reads directly.
            args.putLong("userId", userId)

            val fragment = UserEditFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
