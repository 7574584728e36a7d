/*
 * Describes a header row in the filter list, identified and ordered by its title. It can be
 * written to a Parcel and rebuilt through CREATOR, which restores only the title.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

class FilterHeaderModel(val title: String) : FilterItem, Parcelable {

    /**
     * Headers sort by title among themselves. Against a filter, the title is compared with the
     * filter's category, and a tie gives -1, so a "Fach" header comes before every "Fach" filter.
     * Info entries come first.
     */
    override fun compareTo(other: FilterItem): Int = when (other) {
        is FilterHeaderModel -> title.compareTo(other.title)
        is FilterModel -> title.compareTo(other.filter.category).let { if (it != 0) it else -1 }
        is FilterInfoModel -> 1
        else -> 0
    }

    /**
     * Any non-header model, or a header with another title, counts as changed.
     */
    override fun hasChangedFrom(model: FilterItem): Boolean = model !is FilterHeaderModel || title != model.title

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterHeaderModel) return false

        if (title != other.title) return false

        return true
    }

    override fun hashCode(): Int {
        return title.hashCode()
    }

    override fun getId(): String =
        title
    override fun describeContents() = 0

    override fun toString() = "UIFilterHeader(title=$title)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
    }

    class FilterHeaderModelCreator : Parcelable.Creator<FilterHeaderModel> {
        override fun createFromParcel(parcel: Parcel): FilterHeaderModel {
            // Expects the non-null title written by writeToParcel; a null read throws here.
            return FilterHeaderModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterHeaderModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterHeaderModel> = FilterHeaderModelCreator()
    }
}
