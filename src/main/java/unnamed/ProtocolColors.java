package unnamed;

import java.awt.Color;

/**
 * Colours that mark a protocol order (served on the house) on the order screen.
 */
public final class ProtocolColors {
    public static final Color PROTOCOL = new Color(0, 110, 200);

    /**
     * Holds only constants, so it is never instantiated.
     */
    private ProtocolColors() {
    }
}
