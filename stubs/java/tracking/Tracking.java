// Stand-in for the analytics (tracking) service; it records nothing and sends nothing.
package tracking;

import android.content.Context;

public final class Tracking {
    private Tracking() {
    }

    public static void initialize(Context context) {
    }

    public static void start(Context context) {
    }
}
