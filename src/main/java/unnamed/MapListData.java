package unnamed;

import java.util.List;
import java.util.Map;

/**
 * Labels per language and a list of department and product pairs; written as names and items.
 */
public final class MapListData {
    public Map<LabelKey, String> names;
    /**
     * Each entry pairs a department with a product.
     */
    public List<PairData> items;
}
