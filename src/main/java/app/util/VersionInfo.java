/*
 * Reads versionName through the package manager and formats it into R.string.version_text, falling
 * back to an empty version.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import de.weldetia.dsbmobile.R;

/**
 * The version line shown on the about screen.
 */
public final class VersionInfo {
    private VersionInfo() {
    }

    public static String versionText(Context context) {
        // The empty default also covers a null versionName, so the format argument is never null.
        String version = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            if (info.versionName != null) {
                version = info.versionName;
            }
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only logged, and the text is still returned.
            Logger.debug(VersionInfo.class.getSimpleName(), e.toString());
        }
        return context.getString(R.string.version_text, version);
    }
}
