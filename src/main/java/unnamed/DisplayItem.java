package unnamed;

import java.awt.Color;

/**
 * Buttons show toString wrapped in centred HTML; a null colour keeps the default button look.
 */
public interface DisplayItem {

    /**
     * The value of the DisplayItem as string.
     */
    public String toString();

    public Color getColor();
}
