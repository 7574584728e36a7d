/*
 * Removes app data: clearAppData runs the shell command that clears this package, and clearCache
 * deletes the cache directory through deleteRecursively. Both print and swallow exceptions, so
 * callers get no failure signal.
 */
package app.util;

import android.content.Context;

import java.io.File;

public class CacheUtils {
    public static void clearAppData(Context context) {
        try {
            String packageName = context.getApplicationContext().getPackageName();
            Runtime.getRuntime().exec("pm clear " + packageName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearCache(Context context) {
        try {
            File dir = context.getCacheDir();
            deleteRecursively(dir);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Children are deleted before their parent, and the first failure returns false at once,
     * leaving the rest in place. Null, or a path that is neither file nor directory, gives false.
     */
    public static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            for (String aChildren : dir.list()) {
                boolean success = deleteRecursively(new File(dir, aChildren));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else {
            if (dir != null && dir.isFile()) {
                return dir.delete();
            } else {
                return false;
            }
        }
    }
}
