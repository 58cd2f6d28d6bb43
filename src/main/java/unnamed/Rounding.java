package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Half-up rounding of amounts, prices and quantities for receipts and command files.
 */
public final class Rounding {

    private Rounding() {
    }

    /** The value rounded to the given number of decimals. */
    public static double roundScaled(double value, int places) {
        // valueOf uses the double's shortest decimal text, so 2.675 with 2 places rounds to 2.68,
        // not 2.67.
        return BigDecimal.valueOf(value).setScale(places, RoundingMode.HALF_UP).doubleValue();
    }

    /** The value in units of 10^-places, rounded: 0.29 with 2 places gives 29. */
    public static long roundToLong(double value, int places) {
        return BigDecimal.valueOf(value).movePointRight(places).setScale(0, RoundingMode.HALF_UP).longValue();
    }
}
