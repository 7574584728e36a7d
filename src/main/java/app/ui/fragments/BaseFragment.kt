/*
 * Fragment base whose hooks are read in onCreate and onCreateOptionsMenu. The options menu is
 * enabled when usesOptionsMenu() is true or the fragment implements SearchMenuProvider. Arguments,
 * when present, reach onArgumentsReceived on each onCreate.
 */
package app.ui.fragments

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/**
 * Base of every screen fragment: options menu from [getMenuId], arguments handed to
 * [onArgumentsReceived], keyboard and fragment-swap helpers.
 */
abstract class BaseFragment : Fragment() {

    /** Menu resource inflated into the options menu, 0 for none. */
    protected open fun getMenuId(): Int = 0

    protected open fun usesOptionsMenu(): Boolean = false

    protected open fun onArgumentsReceived(arguments: Bundle) {}

    protected open fun readArguments(bundle: Bundle?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(usesOptionsMenu() || this is SearchMenuProvider)
        arguments?.let { onArgumentsReceived(it) }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        if (getMenuId() != 0) {
            // When a menu id is set, items already in the menu are removed before this fragment's
            // own are inflated. The search items are added after the clear, so they stay.
            menu.clear()
            inflater.inflate(getMenuId(), menu)
        }
        (this as? SearchMenuProvider)?.createSearchMenu(menu, inflater)
    }

    fun hideKeyboard() {
        // Falls back to the fragment's view when nothing has focus; with neither available, the
        // method does nothing.
        val focused = activity?.currentFocus ?: view ?: return
        val imm = focused.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(focused.windowToken, 0)
    }

    /** Replaces the content of [containerId] with [fragment], Back returns here. */
    fun openFragment(fragment: Fragment, containerId: Int) {
        // Uses the manager this fragment belongs to, so containerId is looked up in that manager's
        // host; commit runs asynchronously.
        parentFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .addToBackStack(null)
            .commit()
    }
}
