/*
 * Converts between strings in the fixed German pattern "dd.MM.yyyy HH:mm" and displayed dates.
 * Each parsing method builds its own SimpleDateFormat per call and logs failures through Logger
 * instead of throwing, falling back to the current time, null or an empty string. formatRelative
 * picks a label by distance from now, drawing on weekdayName, formatTime and formatDate, while
 * isDifferentDay compares two dates after startOfDay strips their time of day.
 */
package app.util;

import android.content.Context;
import android.text.format.DateFormat;

import androidx.core.os.ConfigurationCompat;

import de.weldetia.dsbmobile.global.App;

import de.weldetia.dsbmobile.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    private static String TAG = DateUtils.class.getSimpleName();

    /**
     * Returns the current time, not null, when the string cannot be parsed, since date starts as
     * new Date() and is only replaced on success.
     */
    public static Date parseDateTime(String dateTime) {
        Date date = new Date();

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("de", "DE"));

            date = dateFormat.parse(dateTime);
        } catch (Exception e) {
            Logger.errorWithException(TAG, "Exception occurred: ", e);
        }

        return date;
    }

    /**
     * Zeroes every field below the day in the default time zone, so two results are equal only for
     * the same calendar day.
     */
    private static Calendar startOfDay(Date today) {
        Calendar cal1 = Calendar.getInstance();

        cal1.setTime(today);

        cal1.set(Calendar.HOUR_OF_DAY, 0);

        cal1.set(Calendar.MINUTE, 0);

        cal1.set(Calendar.SECOND, 0);

        cal1.set(Calendar.MILLISECOND, 0);

        return cal1;
    }

    private static String weekdayName(Context mContext, Date date) {
        String result = "";

        String[] days = new String[7];

        days[0] = mContext.getString(R.string.sunday);
        days[1] = mContext.getString(R.string.monday);
        days[2] = mContext.getString(R.string.tuesday);
        days[3] = mContext.getString(R.string.wednesday);
        days[4] = mContext.getString(R.string.thursday);
        days[5] = mContext.getString(R.string.friday);
        days[6] = mContext.getString(R.string.saturday);

        try {
            Calendar cal = Calendar.getInstance();

            cal.setTime(date);

            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so i - 1 indexes days, which
            // starts at Sunday; Tuesday (3) gives days[2].
            int i = cal.get(Calendar.DAY_OF_WEEK);

            if (i - 1 < 0) {
                result = days[7 + (i - 1)];
            } else {
                result = days[i - 1];
            }
        } catch (Exception e) {
            Logger.errorWithException(TAG, "Exception occurred: ", e);
        }

        return result;
    }

    /**
     * Output uses the first locale of the app's current configuration, so day and month names
     * follow the device language; a parse failure returns null.
     */
    public static String reformatDateTime(String dateTime) {
        String result = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("de", "DE"));
            Date date = dateFormat.parse(dateTime);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("EEE dd. MMM yyyy - HH:mm", ConfigurationCompat.getLocales(App.getAppContext().getResources()
                                                                                                                .getConfiguration()).get(0));
            result = outputDateFormat.format(date);
        } catch (Exception e) {
            Logger.errorWithException(TAG, "Exception occurred: ", e);
        }

        return result;
    }

    /**
     * Both this and formatTime use the device's date and time formats, so output follows the
     * locale and the 12/24-hour setting.
     */
    public static String formatDate(Context context, Date date) {
        return DateFormat.getDateFormat(context).format(date);
    }

    public static String formatTime(Context context, Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    public static String formatRelative(Context context,
                                        Date date,
                                        boolean withTime) {
        if (date != null) {
            Date now = new Date(System.currentTimeMillis());
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(now);

            // Day-of-year numbers ignore the year; the diff < 2 checks below keep a date a year
            // away from matching.
            int currentDayOfTheYear = calendar.get(Calendar.DAY_OF_YEAR);

            calendar.setTime(date);

            int dateDayOfTheYear = calendar.get(Calendar.DAY_OF_YEAR);
            // Rolling one day forward detects "yesterday" as the day after date equalling today;
            // add carries over year ends, so a last day of the year yields 1.
            calendar.add(Calendar.DAY_OF_YEAR, 1);
            int dayAfterDate = calendar.get(Calendar.DAY_OF_YEAR);

            try {
                // Absolute distance in days as a float; a date 30 hours earlier gives 1.25. Future
                // dates are measured the same way.
                float diff = Math.abs(now.getTime() - date.getTime()) / (float)(24 * 60 * 60 * 1000);

                // today
                if (diff < 2 && (currentDayOfTheYear == dateDayOfTheYear)) {
                    return context.getString(R.string.today);
                }
                // yesterday
                if (diff < 2 && (currentDayOfTheYear == dayAfterDate)) {
                    return context.getString(R.string.yesterday);
                }
                // within a week
                if (diff <= 7) {
                    if (withTime) {
                        return String.format(context.getString(R.string.weekdayWithTime),
                                             weekdayName(context, date),
                                             formatTime(context, date));
                    }
                    return weekdayName(context, date);
                }
                return formatDate(context, date);
            } catch (Exception e) {
                Logger.errorWithException(TAG, "Exception occurred: ", e);
            }
        }
        return "";
    }

    /**
     * Re-renders the parsed time as 24-hour "HH:mm", or returns null when parsing fails.
     */
    public static String timeOnly(String dateTime) {
        String result = null;

        try {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("de", "DE"));
            Date date = dateFormat.parse(dateTime);
            SimpleDateFormat outputDateFormat = new SimpleDateFormat("HH:mm", new Locale("de", "DE"));
            result = outputDateFormat.format(date);
        } catch (Exception e) {
            Logger.errorWithException(TAG, "Exception occurred: ", e);
        }

        return result;
    }

    public static boolean isDifferentDay(Date current,
                                         Date other) {
        return !startOfDay(current).equals(startOfDay(other));
    }
}
