/*
 * Progress result whose stage is chosen by the number of arguments; the first argument, when
 * present, is the error code, and toString prints every field.
 */
package unnamed;

public final class ProgressResult extends BaseResult {

    public String errCode;
    public Stage stage;
    public String fileName;
    public int fileSize;
    public String contents;

    public ProgressResult(String[] args, boolean reading) {
	super(reading);

	if (args.length > 0) {
	    errCode = args[0];
	    // One argument gives INIT. Three give HEADER, so ["0","a.txt","120"] sets fileName to
	    // a.txt and fileSize to 120, and a non-numeric size throws NumberFormatException. Two give
	    // DOWNLOAD with args[1] as contents, and more than three leave stage null.
	    if (args.length == 1) {
		stage = Stage.INIT;
	    } else if (args.length == 3) {
		fileSize = Integer.parseInt(args[2]);
		fileName = args[1];
		stage = Stage.HEADER;
	    } else if (args.length == 2) {
		stage = Stage.DOWNLOAD;
		contents = args[1];
	    }
	}
    }

    @Override
    public final String toString() {
	StringBuilder sb = new StringBuilder();
	sb.append("[Stage : "); //$NON-NLS-1$
	sb.append(stage);
	sb.append(" errCode : "); //$NON-NLS-1$
	sb.append(errCode);
	sb.append(" filename : ");//$NON-NLS-1$
	sb.append(fileName);
	sb.append(" filesize : ");//$NON-NLS-1$
	sb.append(fileSize);
	sb.append(" contents ");//$NON-NLS-1$
	sb.append(contents);
	sb.append(" ]");//$NON-NLS-1$
	return sb.toString();
    }
}
