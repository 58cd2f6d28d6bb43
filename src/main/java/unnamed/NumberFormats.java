package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Amounts and prices as receipts show them: two decimals after a point, rounded half up.
 */
public final class NumberFormats {

    private NumberFormats() {
    }

    public static String formatAmount(double value) {
        // valueOf uses the double's shortest text, so 2.675 gives 2.68, not 2.67; toPlainString
        // avoids exponents.
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
