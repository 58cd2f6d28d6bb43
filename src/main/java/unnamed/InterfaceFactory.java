package unnamed;

import java.lang.reflect.Constructor;

import ro.ixsanix.acces.AccesInterface;

/**
 * Creates the rule named in the reader list: a class name, or a simple name from
 * ro.ixsanix.acces.soyal.rules. A rule taking (gate name, deduct on entry) gets the gateway's.
 */
public final class InterfaceFactory {

    private static final String RULES_PACKAGE = "ro.ixsanix.acces.soyal.rules.";

    private static String gateName;
    private static boolean deductOnEntry;

    private InterfaceFactory() {
    }

    /**
     * Call before create: until then gate rules get a null gate name and false.
     */
    public static void setGateway(String gate, boolean deduct) {
        gateName = gate;
        deductOnEntry = deduct;
    }

    public static AccesInterface create(String className) {
        try {
            // A name without a dot is a simple name in the rules package.
            final Class<?> c = Class.forName(className.indexOf('.') < 0 ? RULES_PACKAGE + className : className);
            for (Constructor<?> constructor : c.getConstructors()) {
                final Class<?>[] types = constructor.getParameterTypes();
                // The first public (String, boolean) constructor wins; otherwise the public
                // no-argument one is used.
                if (types.length == 2 && types[0] == String.class && types[1] == boolean.class) {
                    return (AccesInterface) constructor.newInstance(gateName, deductOnEntry);
                }
            }
            return (AccesInterface) c.getConstructor().newInstance();
        } catch (ReflectiveOperationException ex) {
            // A missing or unbuildable class becomes an unchecked exception naming the reader.
            throw new RuntimeException("Cititor necunoscut: " + className, ex);
        }
    }
}
