package unnamed;

/**
 * A result parsed from the arguments of a protocol reply; reading tells whether it was read from
 * the peer (true) or built to be sent.
 */
public abstract class BaseResult {

    /**
     * Fixed at construction, and subclasses pass it through the constructor.
     */
    public final boolean reading;

    protected BaseResult(boolean reading) {
	this.reading = reading;
    }
}
