/*
 * Yes-or-no test on an EditableAddressEntry, implemented by ChangedFilter and DeletedFilter.
 */
package unnamed;

public interface EntryPredicate {
	public boolean test(EditableAddressEntry t);
}
