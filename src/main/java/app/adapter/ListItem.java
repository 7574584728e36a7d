package app.adapter;

import android.os.Parcelable;

/**
 * Item with a unique identifier that can be parceled and compared with items of its kind.
 */
public interface ListItem<Model extends ListItem, Identifier> extends Parcelable, Comparable<Model> {
    /**
     * Returns the Identifier, to identify this item uniquely
     *
     * @return the Identifier of this ListItem
     */
    Identifier getId();

    /**
     * ModelAdapter passes null when no stored version is found.
     */
    boolean hasChangedFrom(Model item);
}
