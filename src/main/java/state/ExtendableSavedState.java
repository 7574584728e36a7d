/*
 * Parcels a view's saved state together with a map from String keys to Bundles held in states.
 * writeToParcel writes the superclass data, then the entry count, the key array and the Bundle
 * array; the private constructor reads them back in that exact order, so the two must change
 * together. CREATOR rebuilds instances, passing a class loader through when one is given.
 */
package state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import r.g_2;

/**
 * Extendable SavedState:
 * the saved view state plus named saved state bundles.
 */
public class ExtendableSavedState extends f0.a_2 {
    public final g_2<String, Bundle> states;

    private ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        final int len = parcel.readInt();
        // Arrays are presized to len because readStringArray and readTypedArray fill existing
        // arrays of the recorded length.
        String[] keys = new String[len];
        parcel.readStringArray(keys);
        Bundle[] values = new Bundle[len];
        parcel.readTypedArray(values, Bundle.CREATOR);
        states = new g_2<>(len);
        for (int i = 0; i < len; i++) {
            states.put(keys[i], values[i]);
        }
    }

    @Override
    public String toString() {
        return "ExtendableSavedState{" +
                Integer.toHexString(System.identityHashCode(this)) +
                " states=" + states +
                '}';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        final int len = states.size();
        parcel.writeInt(len);
        String[] keys = new String[len];
        Bundle[] values = new Bundle[len];
        for (int i = 0; i < len; i++) {
            // Keys and values are gathered by the same index, so each key stays paired with its
            // Bundle.
            keys[i] = states.l(i);
            values[i] = states.p(i);
        }
        parcel.writeStringArray(keys);
        parcel.writeTypedArray(values, 0);
    }

    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
        @Override
        public ExtendableSavedState createFromParcel(Parcel source) {
            return new ExtendableSavedState(source, null);
        }

        @Override
        public ExtendableSavedState createFromParcel(Parcel source, ClassLoader customClassLoader) {
            return new ExtendableSavedState(source, customClassLoader);
        }

        @Override
        public ExtendableSavedState[] newArray(int size) {
            return new ExtendableSavedState[size];
        }
    };

    /**
     * Wraps a freshly captured superclass state with an empty states map.
     */
    public ExtendableSavedState(Parcelable superState) {
        super(superState);
        states = new g_2<>();
    }
}
