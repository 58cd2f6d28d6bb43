/*
 * Wraps the system clock so that callers such as SubscriptionManager.registerEntry take the
 * current time in milliseconds, and gives the start of the current day.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Calendar;

/**
 * Time in milliseconds.
 */
public final class TimeUtil {

    public static final int ONE_MINUTE = 60 * 1000;

    private TimeUtil() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }

    /** Today at 00:00. */
    public static Timestamp startOfDay() {
        final Calendar c = Calendar.getInstance();
        // Zeroing every field below the day keeps the date in the default time zone, so
        // 14:35:12.250 becomes 00:00:00.000 of the same day.
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return new Timestamp(c.getTimeInMillis());
    }
}
