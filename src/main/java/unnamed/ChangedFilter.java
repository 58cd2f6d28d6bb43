/*
 * Accepts entries flagged added or modified, whatever their deleted flag.
 */
package unnamed;

public final class ChangedFilter implements EntryPredicate {

	@Override
	public final boolean test(EditableAddressEntry t) {
		return t.added || t.modified;
	}

}
