/*
 * Derives view visibilities from two flags. The shimmer shows while loading; the empty message
 * shows only once loading has ended with no items. Both flags start true, so at first only the
 * shimmer is visible. The setters notify only on real changes.
 */
package home

import android.view.View
import androidx.databinding.BaseObservable
import com.facebook.shimmer.ShimmerFrameLayout
import de.weldetia.dsbmobile.BR

/**
 * State of a list screen bound by HomeListBinding: the loading shimmer with the placeholder of
 * [section], and the empty message [emptyMessageRes] with its image [emptyImageRes] (a drawable id,
 * -1 for none).
 */
class ContentAdapter(
    private val section: HomeSection,
    private val shimmer: ShimmerFrameLayout,
    private val emptyMessageRes: Int,
    private val emptyImageRes: Int
) : BaseObservable() {

    private var inProgress = true

    private var itemsAvailable = true

    fun setLoading(loading: Boolean) {
        if (inProgress == loading) return
        // notifyChange refreshes every property, because both the shimmer and the empty visibility
        // depend on loading.
        inProgress = loading
        notifyChange()
    }

    /**
     * @param itemsAvailable whether the list has items; without items the empty message shows.
     */
    fun setEmpty(itemsAvailable: Boolean) {
        if (this.itemsAvailable == itemsAvailable) return
        this.itemsAvailable = itemsAvailable
        notifyPropertyChanged(BR.itemsAvailable)
    }

    fun getShimmerVisibility(): Int = if (inProgress) View.VISIBLE else View.GONE

    /**
     * Loading false and items false gives VISIBLE; while loading it is GONE whatever the items.
     */
    fun getEmptyVisibility(): Int = if (!inProgress && !itemsAvailable) View.VISIBLE else View.GONE

    fun getTitleRes(): Int = emptyMessageRes

    /**
     * -1 becomes 0, so the binding receives no drawable.
     */
    fun getImageRes(): Int = if (emptyImageRes == -1) 0 else emptyImageRes

    fun getSectionVisibility(section: HomeSection): Int =
        if (section == this.section) View.VISIBLE else View.GONE

    /**
     * Each shimmer call acts only in its matching state; stopShimmer while still loading does
     * nothing.
     */
    fun startShimmer() {
        if (inProgress) shimmer.startShimmer()
    }

    fun stopShimmer() {
        if (!inProgress) shimmer.stopShimmer()
    }
}
