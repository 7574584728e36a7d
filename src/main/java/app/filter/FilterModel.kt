/*
 * Wraps a Filter as a bindable, parcelable list entry. Selection reads and writes the wrapped
 * filter. Each change is passed to selectionListener and then announced to data binding. Ordering,
 * change detection, equality and id all derive from the filter's category and name or from the
 * filter itself.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import app.extensions.toVisibility
import de.weldetia.dsbmobile.BR
import de.weldetia.dsbmobile.data.models.Filter

class FilterModel(val filter: Filter) : BaseObservable(), FilterItem, Parcelable{

    val isSelected: Boolean
        @Bindable
        get() = filter.isSelected

    val customVisibility get() = filter.isCustom.toVisibility()

    /**
     * A blank name, including whitespace only, shows as "---".
     */
    val displayName get() = if (filter.name.isBlank()) "---" else filter.name

    /**
     * Does nothing when the value is unchanged. Otherwise it updates the filter first, so the
     * listener and bound views both see the new state.
     */
    fun setSelected(selected: Boolean) {
        if (isSelected != selected) {
            filter.isSelected = selected
            selectionListener(filter)
            notifyPropertyChanged(BR.selected)
        }
    }

    /**
     * [View.OnClickListener] for the view displaying this model
     */
    var onClickListener: View.OnClickListener = View.OnClickListener { v: View -> handleClick(v) }

    /**
     * Called whenever the [View] of this model has been clicked
     */
    private fun handleClick(v: View) {}

    /**
     * Defaults to a no-op. It is not parcelled, so a model rebuilt by FilterModelCreator starts
     * with this default again.
     */
    var selectionListener: (filter: Filter) -> Unit = {}

    /**
     * Against a header, a tie between category and title gives 1, so filters follow their own
     * header. Filters sort by category, then by name, for example "Klasse/5a" before "Klasse/6b".
     */
    override fun compareTo(other: FilterItem): Int = when (other) {
        is FilterHeaderModel -> filter.category.compareTo(other.title)
            .let { if (it != 0) it else 1 }
        is FilterInfoModel -> 1
        is FilterModel -> {
            filter.category.compareTo(other.filter.category).let {
                if (it != 0) it else filter.name.compareTo(other.filter.name)
            }
        }
        else -> 0
    }

    /**
     * A non-filter model, or one whose wrapped Filter is not equal to this one's, counts as
     * changed.
     */
    override fun hasChangedFrom(model: FilterItem): Boolean = model !is FilterModel || model.filter != filter

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterModel) return false

        if (filter != other.filter) return false

        return true
    }

    override fun hashCode(): Int {
        return filter.hashCode()
    }

    override fun toString(): String {
        return "UIFilter(filter=$filter)"
    }

    /**
     * Category and name joined without a separator, for example "Klasse" and "5a" give "Klasse5a".
     */
    override fun getId(): String =
        filter.category + filter.name

    override fun describeContents() = 0

    /**
     * Only the Filter is written, and the creator reads it back through Filter.CREATOR, so both
     * listeners are lost across a parcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = filter.writeToParcel(out, flags)

    class FilterModelCreator : Parcelable.Creator<FilterModel> {
        override fun createFromParcel(parcel: Parcel): FilterModel {
            val filter = Filter.CREATOR.createFromParcel(parcel)
            return FilterModel(filter)
        }

        override fun newArray(size: Int): Array<FilterModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterModel> = FilterModelCreator()
    }
}
