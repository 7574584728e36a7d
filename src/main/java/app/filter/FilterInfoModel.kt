/*
 * Describes the info entry in the filter list, which is always ordered before headers and filters.
 * Its id is the infoId, "I" unless another is passed in. It is parcelled as that single string.
 */
package app.filter

import android.os.Parcel
import android.os.Parcelable

/**
 * Identifiable and comparable info entry among the [FilterItem]s.
 */
class FilterInfoModel(
    private val infoId: String = "I",
) : FilterItem, Parcelable {

    /**
     * Info entries tie with each other and sort before everything else, which agrees with headers
     * and filters both returning 1 against an info entry.
     */
    override fun compareTo(other: FilterItem): Int = when (other) {
        is FilterInfoModel -> 0
        else -> -1
    }

    /**
     * Always reports no change, whatever model it is compared with.
     */
    override fun hasChangedFrom(model: FilterItem) = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FilterInfoModel) return false

        if (infoId != other.infoId) return false

        return true
    }

    override fun hashCode(): Int {
        return infoId.hashCode()
    }

    override fun getId(): String =
        infoId
    override fun describeContents() = 0

    override fun toString() = "UIFilterInfo(infoID=$infoId)"

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(infoId)
    }

    class FilterInfoModelCreator : Parcelable.Creator<FilterInfoModel> {
        override fun createFromParcel(parcel: Parcel): FilterInfoModel {
            return FilterInfoModel(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FilterInfoModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterInfoModel> = FilterInfoModelCreator()
    }
}
