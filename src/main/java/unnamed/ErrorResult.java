/*
 * Result carrying an error code taken from the first argument, if any; toString prints it, showing
 * null when the arguments are empty.
 */
package unnamed;

public final class ErrorResult extends BaseResult {

    private String errCode;

    public ErrorResult(String[] args, boolean reading) {
	super(reading);

	if (args.length > 0) {
	    errCode = args[0];
	}

    }

    @Override
    public final String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append("[errCode : "); //$NON-NLS-1$
	sb.append(errCode);
	sb.append(" ]"); //$NON-NLS-1$
	return sb.toString();
    }

}
