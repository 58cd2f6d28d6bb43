package unnamed;

/**
 * Reads "-name value" pairs from the program's command-line arguments.
 */
public final class ArgumentParser {

    private ArgumentParser() {
    }

    /** The value that follows the name, or the default when the name is absent or last. */
    public static String getArgument(String name, String[] args, String defaultValue) {
        if (args != null) {
            // Stops one short of the end so args[i + 1] always exists. A name given as the last
            // argument yields the default.
            for (int i = 0; i < args.length - 1; i++) {
                // The first occurrence of the name wins.
                if (name.equals(args[i])) {
                    return args[i + 1];
                }
            }
        }
        return defaultValue;
    }
}
