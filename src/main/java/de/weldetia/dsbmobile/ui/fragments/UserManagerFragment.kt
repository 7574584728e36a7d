/*
 * Lists the stored users from UserViewModel and opens UserEditFragment for a picked or a new user.
 * Under LoginActivity it swaps fragments into fragmentContainer, and under NewMainActivity it
 * navigates through the nav controller. On resume it reacts to the logging flag that
 * UserEditFragment sets when the active user is deleted. Setup needs an order: onCreateView
 * inflates the binding, then onActivityCreated injects, creates the view model and wires the list.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.fragments.BaseFragment
import app.adapters.UserAdapter
import app.databinding.UserListBaseBinding
import de.weldetia.dsbmobile.data.models.User
import de.weldetia.dsbmobile.global.App
import de.weldetia.dsbmobile.ui.activities.LoginActivity
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.string as StringIds
import de.weldetia.dsbmobile.R.id as ViewIds
import javax.inject.Inject
import repository.UserRepository
import viewmodels.UserViewModel
import app.injection.FragmentInjector

class UserManagerFragment : BaseFragment() {
    @Inject
    lateinit var userRepository: UserRepository
    private var viewModel: UserViewModel? = null
    /**
     * Created in setupRecyclerView; onResume and updateEmptyView dereference it, so both need
     * onActivityCreated to have run.
     */
    private var adapter: UserAdapter? = null

    private lateinit var binding: UserListBaseBinding
    private val tag = UserManagerFragment::class.java.simpleName

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentInjector.inject(this)
        // Must come before setupRecyclerView, which reads the view model's users.
        viewModel = ViewModelProvider(this).get(UserViewModel::class.java)
        binding.handler = AddUserClickHandler()
        setupRecyclerView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Leaves the menu with no items on this screen.
        menu.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_usermanager, container, false)

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        if (activity is LoginActivity) {
            (activity as LoginActivity).setTitleResource(StringIds.titleUserManager)
        }
    }

    override fun onResume() {
        super.onResume()
        if (activity == null) {
            return
        }
        // When the logging flag is set and users remain, NewMainActivity restarts and the flag is
        // cleared, and returning skips refreshLoginState. With an empty list the flag stays set.
        if (App.isLoggingEnabled() && adapter!!.itemCount > 0) {
            if (activity is NewMainActivity) {
                (activity as NewMainActivity).restartActivity()
            }
            App.setLoggingEnabled(false)
            return
        }
        if (activity is LoginActivity) {
            (activity as LoginActivity).refreshLoginState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
    }

    private fun setupRecyclerView() {
        val users: ArrayList<User?> = ArrayList()
        // The list starts empty; the click callback passes only its first argument, the user id,
        // on to onUserSelected.
        adapter = UserAdapter(users, { id, _, _ -> this.onUserSelected(id) }, this)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(activity)
        recyclerView.adapter = adapter
        recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
        recyclerView.setHasFixedSize(true)
        val userLiveData = viewModel!!.users
        // Using viewLifecycleOwner removes the observer when the view is destroyed. Each emission
        // replaces the adapter's list and updates the empty text.
        userLiveData.observe(viewLifecycleOwner) { newUsers ->
            adapter!!.setUsers(newUsers)
            updateEmptyView()
        }
    }

    /**
     * Hosts other than the two activities ignore the selection.
     */
    fun onUserSelected(userId: Long) {
        if (activity is LoginActivity) {
            val fragment = UserEditFragment.newInstanceWithUserId(userId)
            openFragment(fragment, ViewIds.fragmentContainer)
        } else if (activity is NewMainActivity) {
            (activity as NewMainActivity)
                .navController
                .navigate(UserManagerFragmentDirections.actionUserManagerToUserEdit(userId))
        }
    }


    private fun updateEmptyView() {
        // Shown only while the adapter holds zero users.
        binding.emptyText.visibility = if (adapter!!.itemCount == 0) View.VISIBLE else View.GONE
    }


    /**
     * Adapters for click listeners
     */
    inner class AddUserClickHandler internal constructor() {
        fun openAddUser(v: View?) {
            if (activity is LoginActivity) {
                val fragment = UserEditFragment.newInstance()
                openFragment(fragment, ViewIds.fragmentContainer)
            } else if (activity is NewMainActivity) {
                (activity as NewMainActivity).navController.navigate(ViewIds.addUserDestination)
            }
        }

        /**
         * The same action as openAddUser, as a click listener the binding can use.
         */
        val listener: View.OnClickListener = View.OnClickListener { v -> openAddUser(v) }
    }
}
