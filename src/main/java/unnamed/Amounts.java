package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import ro.prinezo.utils.noarch.Formatters;

/**
 * Money amounts as the screen and the printouts show them: rounded half up to the configured
 * number of decimals.
 */
public final class Amounts {

    private Amounts() {
    }

    public static String formatTotal(double amount) {
        return format().format(round(amount));
    }

    public static double round(double amount) {
        // BigDecimal.valueOf starts from the double's shortest decimal text, so 2.675 rounds to
        // 2.68 at two places.
        return BigDecimal.valueOf(amount).setScale(AppConfig.getInstance().decimalPlaces, RoundingMode.HALF_UP).doubleValue();
    }

    private static DecimalFormat format() {
        switch (AppConfig.getInstance().decimalPlaces) {
        case 0:
            return Formatters.NUMBER_0DECIMALS;
        case 1:
            return Formatters.NUMBER_1DECIMALS_NO_TRUNC;
        case 3:
            return Formatters.NUMBER_3DECIMALS_NO_TRUNC;
        // Any setting other than 0, 1 or 3 is shown with two decimals.
        default:
            return Formatters.NUMBER_2DECIMALS_NO_TRUNC;
        }
    }
}
