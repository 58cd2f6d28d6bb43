package unnamed;

import java.math.BigDecimal;

/**
 * Text forms of numbers for names, receipts and command files.
 */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** The shortest plain form of a number: "19" for 19.0, "5.5" for 5.5. */
    public static String formatNumber(double value) {
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }
}
