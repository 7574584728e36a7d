/*
 * Inflates a data binding for the subclass's layout in onCreateView, keeps it, and hands it to
 * onBindingReady once onViewCreated runs, so subclasses wire views only after the root exists.
 */
package app.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.BindingInflater

abstract class BindingFragment<Binding : ViewDataBinding>: BaseFragment() {
    private lateinit var binding: Binding

    /**
     * Throws if called before onCreateView has assigned the lateinit binding.
     */
    fun getBinding(): Binding = binding

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BindingInflater.inflate(inflater, getLayoutId(), container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindingReady(binding)
    }

    open fun onBindingReady(binding: Binding) {}

}
