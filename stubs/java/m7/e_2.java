// Stand-in for the unidentified outside library that App.onCreate starts with the application context (m7.e_2.p(ctx)).
package m7;

import android.content.Context;

/**
 * Stand-in: remembers the application context it was started with and does nothing else.
 */
public final class e_2 {
    private static Context context;

    private e_2() {
    }

    public static void p(Context context) {
        e_2.context = context.getApplicationContext();
    }
}
