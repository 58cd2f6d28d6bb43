package unnamed;

import java.util.regex.Pattern;

public final class RegexUtils {

    private RegexUtils() {
    }

    public static Pattern compile(String regex) {
        return Pattern.compile(regex);
    }
}
