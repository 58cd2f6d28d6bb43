package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class DecimalUtils {

    private DecimalUtils() {
    }

    /** The value rounded half up to this many decimals: 19.8249 with 3 gives 19.825. */
    public static double roundDecimal(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }
}
