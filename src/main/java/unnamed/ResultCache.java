/*
 * Process-wide cache of loader results, grouped by namespace. On a miss, load calls the Loader
 * registered for that namespace and stores any non-null result under its key. Results that are
 * UniquelyKeyed are also linked under their unique key, so evictByUniqueKey can drop every cached
 * copy across namespaces. register and clearNamespace clear a namespace's values, while links are
 * removed only by evictByUniqueKey.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ResultCache {
    /**
     * Created lazily in getInstance under the class lock.
     */
    private static ResultCache instance;
    private Map<String, Map<Object, Object>> valuesByNamespace = new Hashtable<>();
    private Map<String, Loader> loaders = new Hashtable<>();
    /**
     * Maps a unique key to each namespace and key under which a value carrying it was cached.
     */
    private Map<String, List<Dependency>> entriesByUniqueKey = new ConcurrentHashMap<>();

    private ResultCache() {
    }

    public static synchronized ResultCache getInstance() {
        if (instance == null) {
            instance = new ResultCache();
        }
        return instance;
    }

    public final void evictByUniqueKey(String uniqueKey) {
        entriesByUniqueKey.computeIfPresent(uniqueKey, (key, list) -> {
            for (Dependency dependency : list) {
                Map<Object, Object> cacheValueByKey;
                if ((cacheValueByKey = valuesByNamespace.get(dependency.namespace)) != null) {
                    cacheValueByKey.remove(dependency.key);
                }
            }
            // The emptied list is returned so the entry stays mapped; an unknown unique key does
            // nothing.
            list.clear();
            return list;
        });
    }

    public final Object load(String namespace, Object key, List<Boolean> loadsDone) {
        // One map per namespace, even when two threads load from a new namespace at once.
        Map<Object, Object> cacheValueByKey = valuesByNamespace.computeIfAbsent(namespace, n -> new Hashtable<>());
        Object result;
        // Hashtable can't hold null, so a null loader result is never cached and the loader runs
        // again on each later call.
        if ((result = cacheValueByKey.get(key)) == null) {
            Loader loader;
            // With no loader for the namespace the result is null and loadsDone is untouched.
            if ((loader = loaders.get(namespace)) != null) {
                result = loader.load(key);
                // One entry is added per loader call, even when it returns null, so callers can
                // count real loads.
                loadsDone.add(true);
                if (result != null) {
                    cacheValueByKey.put(key, result);
                    if (result instanceof UniquelyKeyed) {
                        String uniqueKey = ((UniquelyKeyed) result).getUniqueKey();
                        Dependency dependency = new Dependency();
                        dependency.namespace = namespace;
                        dependency.key = key;
                        // The link is added under the map's lock for this key, which eviction holds too.
                        entriesByUniqueKey.compute(uniqueKey, (k, list) -> {
                            List<Dependency> links = list != null ? list : new ArrayList<>();
                            links.add(dependency);
                            return links;
                        });
                    }
                }
            }
        }
        return result;
    }

    public final Object get(String namespace, Object key) {
        // The throwaway list hides whether the loader ran.
        return load(namespace, key, new ArrayList<>());
    }

    public final ResultCache register(String namespace, Loader loader) {
        // Values from a previous loader are dropped first so they are not served under the new
        // one.
        clearNamespace(namespace);
        loaders.put(namespace, loader);
        return this;
    }

    public final ResultCache clearNamespace(String namespace) {
        Map<Object, Object> cacheValueByKey;
        if ((cacheValueByKey = valuesByNamespace.get(namespace)) != null) {
            // Only values are cleared; the loader and the links in entriesByUniqueKey stay.
            cacheValueByKey.clear();
        }
        return this;
    }
}
