/*
 * Keeps labels by LabelKey plus a default label, and indexes VersionedLabel entries by their key
 * string, both in synchronized, insertion-ordered maps.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class LabelRegistry {
    private Map<LabelKey, String> labelsByKey = Collections.synchronizedMap(new LinkedHashMap<>());	// map instantiated to linked-hashmap
	public String defaultLabel;
	private Map<String, VersionedLabel> versionsByLabel = Collections.synchronizedMap(new LinkedHashMap<>());	// map instantiated to linked-hashmap

	public final void putLabel(LabelKey labelKey, String label) {
        labelsByKey.put(labelKey, label);
	}
	
	public final void register(VersionedLabel versionedLabel) {
        // A second entry with the same key replaces the first, and find returns null for an
        // unknown key.
        versionsByLabel.put(versionedLabel.key, versionedLabel);
    }

	public final VersionedLabel find(String label) {
        return versionsByLabel.get(label);
    }
}
