package unnamed;

// valorile int ale unei enumerari
public final class Spec {
	/**
	 * int constants used in place of enum values.
	 */
	public static final int TWO = 2;
	public static final int THREE = 3;
}
