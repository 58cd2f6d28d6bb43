package unnamed;

/**
 * Loads the value of a key for one namespace of the ResultCache; null when there is none.
 */
public interface Loader {

    /**
     * The key comes as the cache got it; return null when nothing is found.
     */
    Object load(Object key);
}
