package unnamed;

// valorile int ale unei enumerari
public final class Mode {
	/**
	 * int constant used in place of an enum value.
	 */
	public static final int ONE = 1;
}
