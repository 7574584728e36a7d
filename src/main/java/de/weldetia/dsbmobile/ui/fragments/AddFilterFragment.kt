/*
 * Lets the user name a filter and pick one category from radio buttons built at runtime, then
 * saves it through the shared list view model. The name arrives through the navigation arguments,
 * the form is bound to an AddFilterModel, and one radio button is created per FilterCategory
 * value. Each button's generated view id is stored in categoryNames so that the selected id held
 * by the model can be turned back into a category title. Tapping the save menu item checks the
 * name, resolves the category, looks for an existing filter with that name and category, and
 * either shows an error or creates the filter and leaves the screen.
 */
package de.weldetia.dsbmobile.ui.fragments

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioButton
import androidx.navigation.fragment.findNavController
import app.databinding.InputFormBinding
import app.extensions.observeOnce
import app.filter.AddFilterModel
import app.filter.FilterCategory
import de.weldetia.dsbmobile.R.layout as LayoutIds
import de.weldetia.dsbmobile.R.menu as MenuRes
import de.weldetia.dsbmobile.R.string as StringIds
import de.weldetia.dsbmobile.R.id as ViewIds
import app.ui.fragments.ViewModelFragment
import app.viewmodel.ListViewModel

class AddFilterFragment : ViewModelFragment<InputFormBinding>() {

    protected override fun getMenuId(): Int = MenuRes.add_filter

    protected override fun usesOptionsMenu(): Boolean = true

    /**
     * Holds the name, the selected radio button id and the error string resource that the bound
     * form shows.
     */
    private val categoryViewModel: AddFilterModel by lazy { AddFilterModel() }

    /** Maps the generated radio button ids to their category titles */
    private val categoryNames = mutableMapOf<Int, String>()

    protected override fun onArgumentsReceived(arguments: Bundle) {
        super.onArgumentsReceived(arguments)
        // Prefills the name, for example with the search text FiltersFragment passes when its add
        // button is tapped.
        val args = AddFilterFragmentArgs.fromBundle(arguments)
        categoryViewModel.name = args.name
    }

    override fun getLayoutId(): Int = LayoutIds.fragment_add_filter

    /**
     * The passed view model is not used here; this only builds the category buttons, and it needs
     * the binding to exist already because the buttons go into getBinding().radioGroup.
     */
    override fun onViewModelReady(viewModel: ListViewModel) {
        addCategoryButtons(FilterCategory.values())
    }

    override fun onBindingReady(binding: InputFormBinding) {
        binding.viewModel = categoryViewModel
        // Hides the keyboard as soon as the name field loses focus.
        binding.input.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) hideKeyboard()
        }
    }

    /**
     * Add buttons for each category to [radioGroup]
     * @param [categories] All possible categories the user can choose from
     */
    private fun addCategoryButtons(categories: Array<FilterCategory>) {
        // Without an attached context no buttons are added and no category is preselected, so a
        // later save finds no title and falls through to the default handling.
        val context = context ?: return
        for ((i, category) in categories.withIndex()) {
            val radioButton = RadioButton(context)
            // Generated ids are unique within the app's views, so they serve as keys that map the
            // checked button back to its title.
            val id = View.generateViewId()
            radioButton.id = id
            categoryNames[id] = category.title
            radioButton.text = category.title
            getBinding().radioGroup.addView(radioButton)

            // Preselects the first category so a selection always exists: with categories A, B and
            // C given ids 5, 6 and 7, selectedCategory becomes 5.
            if (i == 0) categoryViewModel.selectedCategory = id
        }
    }

    /**
     * Handle filter creation
     *
     * - If the name is blank -> error message
     * - If no category title is known for the selection -> default handling
     * - If there is already a filter with that name and category -> error message
     * - Else the filter is created
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            ViewIds.saveFilter -> {
                // Disabled while the lookup runs so repeated taps start no second save; the
                // blank-name, existing-filter and created paths enable it again.
                item.isEnabled = false
                val name = categoryViewModel.name

                if (name.isBlank()) {
                    item.isEnabled = true
                    categoryViewModel.error = StringIds.emptyName
                    return true
                }
                // An id with no stored title hands the item to the default handling.
                val category = categoryNames[categoryViewModel.selectedCategory] ?: return super.onOptionsItemSelected(item)

                // The lookup answers through a callback, so the outcome is handled there and the
                // method returns true at once.
                viewModel.getFilter(name, category).observeOnce(viewLifecycleOwner) { existing ->
                    if (existing != null) {
                        item.isEnabled = true
                        categoryViewModel.error = StringIds.filterExists
                    } else {
                        viewModel.createFilter(categoryViewModel.name, category)
                        hideKeyboard()
                        // After creation the screen closes and returns to the previous
                        // destination.
                        findNavController().popBackStack()
                        item.isEnabled = true
                    }
                }
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
