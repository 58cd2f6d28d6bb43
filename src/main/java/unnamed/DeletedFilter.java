/*
 * Accepts entries flagged deleted, ignoring the added and modified flags.
 */
package unnamed;

public final class DeletedFilter implements EntryPredicate {

	@Override
	public final boolean test(EditableAddressEntry t) {
		return t.deleted;
	}
}
