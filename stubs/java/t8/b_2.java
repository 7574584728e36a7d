// Stand-in for the unidentified outside logging set-up that App.initLogger calls (t8.b_2.h(new t8.b_2.g_2(7, 5))).
package t8;

/**
 * Stand-in: keeps the configuration it is given, so later readers see what App set; it does
 * nothing else.
 */
public final class b_2 {
    private static g_2 config;

    private b_2() {
    }

    public static void h(g_2 config) {
        b_2.config = config;
    }

    /**
     * Stand-in for the configuration object: two numbers whose meaning the calls don't show.
     */
    public static final class g_2 {
        final int first;
        final int second;

        public g_2(int first, int second) {
            this.first = first;
            this.second = second;
        }
    }
}
