/*
 * Adds an injected ListViewModel to BindingFragment: onActivityCreated injects the factory, gets
 * the view model from the host activity, and passes it to onViewModelReady.
 */
package app.ui.fragments

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import app.injection.FragmentInjector
import app.viewmodel.ListViewModel
import app.viewmodel.ListViewModelFactory
import de.weldetia.dsbmobile.ui.activities.NewMainActivity
import javax.inject.Inject

abstract class ViewModelFragment<Binding : ViewDataBinding>: BindingFragment<Binding>() {
    lateinit var viewModel: ListViewModel
    @Inject lateinit var viewModelFactory: ListViewModelFactory

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        FragmentInjector.inject(this)
        // The host must be NewMainActivity; any other activity makes this cast throw
        // ClassCastException.
        val activity = (activity as NewMainActivity)
        // Activity scope gives every fragment of the same activity the same ListViewModel
        // instance.
        viewModel = ViewModelProvider(activity, viewModelFactory).get(ListViewModel::class.java)
        onViewModelReady(viewModel)
    }

    open fun onViewModelReady(viewModel: ListViewModel) {}

}
