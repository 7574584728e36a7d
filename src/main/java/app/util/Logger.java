/*
 * Thin wrapper over android.util.Log that drops messages above a fixed verbosity threshold. Each
 * method compares logLevel with its own LogLevel, and the format variants call String.format only
 * after the check passes.
 */
package app.util;

import android.util.Log;

public class Logger {
    /**
     * Set to VERBOSE (4), the highest level, so every call logs; ERROR (0) here would keep only
     * the error methods.
     */
    private static int logLevel = LogLevel.VERBOSE.getLevel();

    public static void debug(String tag, String message) {
        if (logLevel >= LogLevel.DEBUG.getLevel()) {
            Log.d(tag, message);
        }
    }

    public static void debugFormat(String tag, String message, Object... parameters) {
        if (logLevel >= LogLevel.DEBUG.getLevel()) {
            Log.d(tag, String.format(message, parameters));
        }
    }

    public static void error(String tag, String message) {
        if (logLevel >= LogLevel.ERROR.getLevel()) {
            Log.e(tag, message);
        }
    }

    public static void errorWithException(String tag, String message, Exception e) {
        if (logLevel >= LogLevel.ERROR.getLevel()) {
            Log.e(tag, message, e);
        }
    }

    public static void errorFormat(String tag, String message, Object... parameters) {
        if (logLevel >= LogLevel.ERROR.getLevel()) {
            Log.e(tag, String.format(message, parameters));
        }
    }

    public static void warning(String tag, String message) {
        if (logLevel >= LogLevel.WARNING.getLevel()) {
            Log.w(tag, message);
        }
    }

    /**
     * Numbers rise with verbosity, and a message is logged when its number is at or below
     * logLevel.
     */
    public enum LogLevel {
        ERROR(0),
        WARNING(1),
        INFO(2),
        DEBUG(3),
        VERBOSE(4);

        private int level;

        LogLevel(int l) {
            level = l;
        }

        public int getLevel() {
            return level;
        }
    }
}
