package app.versions;

import ma.g_2;

public final class BuildVersion {

    // Returns null when the class cannot be loaded at runtime.
    public static String getVersion() {
        try {
            // Only NoClassDefFoundError is caught. Any other throwable, including one from a null
            // r, propagates.
            return g_2.r.toString();
        } catch (NoClassDefFoundError e) {
            return null;
        }
    }
}
