package unnamed;

/**
 * Where a uniquely keyed value sits in the ResultCache: its namespace and key.
 */
final class Dependency {
    /**
     * Namespace and key together locate the value; neither is checked for null here.
     */
    String namespace;
    Object key;
}
