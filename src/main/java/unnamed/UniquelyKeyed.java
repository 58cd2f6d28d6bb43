package unnamed;

/**
 * A cached value that stands for one entity, named by a key unique across the ResultCache's
 * namespaces.
 */
public interface UniquelyKeyed {

    String getUniqueKey();
}
