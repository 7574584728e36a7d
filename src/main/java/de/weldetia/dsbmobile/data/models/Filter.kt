/*
 * A filter a user can pick for a school and category. It can pass through a Parcel, sorts by
 * category then name, and isSame matches on name, school and category only, ignoring the selected
 * and custom flags.
 */
package de.weldetia.dsbmobile.data.models

import android.os.Parcel
import android.os.Parcelable

data class Filter(val name: String, val schoolID: Long, val category: String, var isSelected: Boolean = false, val isCustom: Boolean = false) : Parcelable, Comparable<Filter> {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel, and the booleans are
     * written as 1 or 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeLong(schoolID)
        out.writeString(category)
        out.writeInt(if (isSelected) 1 else 0)
        out.writeInt(if (isCustom) 1 else 0)
    }

    override fun compareTo(other: Filter): Int {
        // Category decides first and name breaks ties, so category "A" with name "z" sorts before
        // category "B" with name "a".
        return compareValuesBy(this, other, { it.category }, { it.name })
    }

    fun isSame(other: Filter): Boolean {
        return (this.name == other.name
                && this.schoolID == other.schoolID
                && this.category == other.category)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(`in`: Parcel): Filter {
                return Filter(`in`.readString()!!, `in`.readLong(), `in`.readString()!!, `in`.readInt() != 0, `in`.readInt() != 0)
            }

            override fun newArray(size: Int): Array<Filter?> {
                return arrayOfNulls(size)
            }
        }
    }

}
