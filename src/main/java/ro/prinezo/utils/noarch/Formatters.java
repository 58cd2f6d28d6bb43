/*
 * Shared formats built once at class load: four date and time patterns and seven number formats
 * that all use US symbols and differ only in decimal count and rounding mode.
 */
package ro.prinezo.utils.noarch;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The program's shared date and number formats. The NUMBER_nDECIMALS formats cut the digits past
 * n, the _NO_TRUNC ones round them.
 */
public final class Formatters {

    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("dd.MM.yyyy");
    public static final SimpleDateFormat DATE_AND_TIME_FORMAT = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
    public static final SimpleDateFormat TIME_FORMAT_SECS = new SimpleDateFormat("HH:mm:ss");

    /**
     * HALF_UP like the _NO_TRUNC ones: 2.5 gives 3 and 1.49 gives 1.
     */
    public static final DecimalFormat NUMBER_0DECIMALS = number("0", RoundingMode.HALF_UP);
    /**
     * DOWN cuts toward zero: 1.29 gives 1.2 and -1.29 gives -1.2, where NUMBER_1DECIMALS_NO_TRUNC
     * gives 1.3 for 1.29.
     */
    public static final DecimalFormat NUMBER_1DECIMALS = number("0.0", RoundingMode.DOWN);
    public static final DecimalFormat NUMBER_1DECIMALS_NO_TRUNC = number("0.0", RoundingMode.HALF_UP);
    public static final DecimalFormat NUMBER_2DECIMALS = number("0.00", RoundingMode.DOWN);
    public static final DecimalFormat NUMBER_2DECIMALS_NO_TRUNC = number("0.00", RoundingMode.HALF_UP);
    public static final DecimalFormat NUMBER_3DECIMALS = number("0.000", RoundingMode.DOWN);
    public static final DecimalFormat NUMBER_3DECIMALS_NO_TRUNC = number("0.000", RoundingMode.HALF_UP);

    private Formatters() {
    }

    private static DecimalFormat number(String pattern, RoundingMode mode) {
        // US symbols make the separator a point in any default locale, and the patterns have no
        // grouping, so 1234.5 with 0.00 gives 1234.50.
        DecimalFormat f = new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
        f.setRoundingMode(mode);
        return f;
    }
}
