/*
 * Extension that wraps the callback in an Observer tied to the owner's lifecycle.
 */
package app.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/** Observes until the first value arrives, hands it to [onChanged] and stops observing. */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, onChanged: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before onChanged runs, so a value set inside onChanged is
            // not delivered again.
            removeObserver(this)
            onChanged(value)
        }
    })
}
