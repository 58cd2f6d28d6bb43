package unnamed;

/**
 * A number as a fixed-width field of a register command: the value in units of 10^-decimals,
 * rounded, with leading zeros up to the width ("00001250" for 12.5 in 8 digits with 2 decimals).
 */
public final class FixedWidthNumber {

    private FixedWidthNumber() {
    }

    /**
     * A result longer than the width is cut on its right by pad, keeping its leading digits.
     */
    public static String format(int width, int decimals, double value) {
        return FormatUtils.pad(width, String.valueOf(Rounding.roundToLong(value, decimals)), '0', true);
    }
}
