/*
 * Stores a version and labels by LabelKey in a synchronized, insertion-ordered map. key is
 * transient, so reflection-based Gson serialization skips it by default.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class VersionedLabel {
	public transient String key;
    public int version;
    private Map<LabelKey, String> labelsByKey = Collections.synchronizedMap(new LinkedHashMap<>());	// map instantiated to linked-hashmap

    public final void putLabel(LabelKey labelKey, String label) {
        labelsByKey.put(labelKey, label);
    }
}
