package unnamed;

/**
 * Differences between dates given in milliseconds.
 */
public final class DateUtil {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    private DateUtil() {
    }

    /** Whole days from the second time to the first (negative when the first is earlier). */
    public static long diffDays(long time, long from) {
        return (time - from) / ONE_DAY;
    }
}
