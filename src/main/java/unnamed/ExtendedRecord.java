/*
 * Extends BaseRecord with three public string fields: detail, extra and label.
 */
package unnamed;

public final class ExtendedRecord extends BaseRecord {
	public String detail;
	public String extra;
	public String label;
}
