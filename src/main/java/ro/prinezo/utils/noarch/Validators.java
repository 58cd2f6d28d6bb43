package ro.prinezo.utils.noarch;

/**
 * Checks on values read from settings and forms.
 */
public final class Validators {

    private Validators() {
    }

    /** A string that holds something besides blanks. */
    public static boolean correctString(String s) {
        // Null, empty and all-blank strings are all rejected.
        return s != null && s.trim().length() > 0;
    }

    /** A string that reads as a whole number. */
    public static boolean correctInteger(String s) {
        if (!correctString(s)) {
            return false;
        }
        try {
            // Surrounding blanks are allowed, so " 42 " passes. "4.0" fails, and so does any value
            // past the int range, such as "3000000000".
            Integer.parseInt(s.trim());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
