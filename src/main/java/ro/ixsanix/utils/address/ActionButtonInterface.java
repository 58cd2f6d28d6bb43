package ro.ixsanix.utils.address;

/**
 * A button of the address form that the form's field list names by class (buttonClassname); the
 * class needs a public constructor without arguments.
 */
public interface ActionButtonInterface {

	String getButtonText();

	/** Changes the address being edited; the form shows the new values afterwards. */
	void doAction(StructuredAddress address);
}
