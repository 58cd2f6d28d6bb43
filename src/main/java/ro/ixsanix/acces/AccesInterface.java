package ro.ixsanix.acces;

import java.util.Vector;

/**
 * The rule of one reader: it gets the card frames read there and answers whether to open.
 */
public abstract class AccesInterface {

    /** The subscription type names that may pass this reader. */
    public abstract void setTipAbonamente(Vector<String> tipuri);

    /** True opens the gate, false refuses. */
    public abstract boolean getResponse(short[] cardData);
}
