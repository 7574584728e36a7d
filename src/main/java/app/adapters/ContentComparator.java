package app.adapters;

import de.weldetia.dsbmobile.data.models.Content;
import de.weldetia.dsbmobile.data.models.enums.ContentType;
import de.weldetia.dsbmobile.data.models.enums.ContentViewType;
import de.weldetia.dsbmobile.data.models.enums.SortMode;
import de.weldetia.dsbmobile.data.models.enums.SortOrder;

import app.settings.SettingsStore;
import app.util.StringUtils;

/**
 * Compares contents using the sort mode and sort order configured for a view type.
 */
public class ContentComparator {
    /**
     * Item comparison using parent view type to decide which sortMode and sortOrder
     * to apply on.
     * @param obj1 an object to be compared with obj2.
     * @param obj2 an object to be compared with obj1.
     * @return a negative number, zero or a positive number as obj1 sorts before, together with
     *         or after obj2; 0 if either object is no content.
     */
    public static int compare(Object obj1, Object obj2, final ContentViewType parentType) {
        return compareContents(obj1, obj2, parentType, false);
    }

    /**
     * Item comparison using parent view type to decide which sortMode and sortOrder
     * to apply on.
     * @param obj1 an object to be compared with obj2.
     * @param obj2 an object to be compared with obj1.
     * @param directoriesFirst if true, directories will show first, otherwise all items will be
     *                         sorted all together
     * @return a negative number, zero or a positive number as obj1 sorts before, together with
     *         or after obj2; 0 if either object is no content.
     */
    public static int compareContents(Object obj1, Object obj2, final ContentViewType parentType,
                                      boolean directoriesFirst) {

        // Objects that are not both Content compare as equal, so mixed lists keep no defined order
        // for them.
        if (obj1 instanceof Content && obj2 instanceof Content) {
            Content item1 = (Content) obj1;
            Content item2 = (Content) obj2;

            // Directory-first grouping applies only when directoriesFirst is true and the two getConType
            // values differ. If neither item is a Dir, the comparison falls through to the
            // configured sort.
            if (directoriesFirst && item1.getConType() != item2.getConType()) {
                if (item1.typeOfContent() == ContentType.Dir) {
                    return -1;
                }
                if (item2.typeOfContent() == ContentType.Dir) {
                    return 1;
                }
            }

            // The settings are read on every call, so a changed sort mode or order for parentType
            // takes effect on the next sort.
            SortMode sortMode = SettingsStore.getInstance().getSortMode(parentType);
            SortOrder sortOrder = SettingsStore.getInstance().getSortOrder(parentType);

            String title1 = item1.getTitle();
            String title2 = item2.getTitle();

            switch (sortMode) {
                case DATE:
                    if (sortOrder == SortOrder.ASCENDING) {
                        // Equal dates fall back to a case-insensitive title comparison, so items
                        // with the same date still get a fixed order.
                        int res = item1.getDateAsDate().compareTo(item2.getDateAsDate());
                        if (res == 0) {
                            return StringUtils.compareIgnoreCase(title1, title2);
                        } else {
                            return res;
                        }
                    } else {
                        // Descending swaps the operands for both the date and the title tie-break
                        // rather than negating the result.
                        int res = item2.getDateAsDate().compareTo(item1.getDateAsDate());
                        if (res == 0) {
                            return StringUtils.compareIgnoreCase(title2, title1);
                        } else {
                            return res;
                        }
                    }
                case TITLE:
                    if (sortOrder == SortOrder.ASCENDING) {
                        return StringUtils.compareIgnoreCase(title1, title2);
                    } else {
                        return StringUtils.compareIgnoreCase(title2, title1);
                    }
            }
        }
        // Also reached for any sort mode the switch does not handle.
        return 0;
    }
}
