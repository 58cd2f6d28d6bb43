package unnamed;

/**
 * The base of the program's record types.
 */
public class BaseRecord {
}
