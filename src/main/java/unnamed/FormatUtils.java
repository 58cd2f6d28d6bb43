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
        // valueOf uses the double's shortest decimal form, so 0.1 gives "0.1". toPlainString turns
        // 100.0 into "100", not "1E+2".
        return BigDecimal.valueOf(value).stripTrailingZeros().toPlainString();
    }

    /**
     * The value cut or filled to the width with padChar (a blank when null): on the left when left is
     * true (numbers), else on the right.
     */
    public static String pad(int width, String value, Character padChar, boolean left) {
        String s = value == null ? "" : value;
        if (s.length() >= width) {
            // Cut from the right end, whichever side was to be padded: "abcdef" at width 4 gives
            // "abcd".
            return s.substring(0, width);
        }
        StringBuilder fill = new StringBuilder();
        char c = padChar == null ? ' ' : padChar.charValue();
        for (int i = s.length(); i < width; i++) {
            fill.append(c);
        }
        return left ? fill + s : s + fill;
    }

    /** Whether the amount is above zero once rounded to cents. */
    public static boolean isPositive(double value) {
        return Rounding.roundToLong(value, 2) > 0;
    }
}
