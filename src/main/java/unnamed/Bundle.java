package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A dish: labels per language and its steps; written as names and dishSteps.
 */
public final class Bundle {
    public Map<LabelKey, String> names;
    /**
     * Gson uses the field names as JSON keys, so renaming a field changes the written form.
     */
    public List<String> dishSteps;
}
