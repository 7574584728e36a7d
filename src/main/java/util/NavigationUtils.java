/*
 * Looks up the platform's navigation bar height dimension by its resource name at run time and
 * converts it to pixels, giving 0 when the lookup fails.
 */
package util;

import android.content.Context;
import android.content.res.Resources;

public class NavigationUtils {
    /**
     * Height in pixels of the system navigation bar, 0 when the system defines none.
     */
    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resourceId > 0 ? resources.getDimensionPixelSize(resourceId) : 0;
    }
}
