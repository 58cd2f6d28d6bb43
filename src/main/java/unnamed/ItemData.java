package unnamed;

import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.ProductRole;

/**
 * A product: its id, category, labels and stories per language, attributes per product role, filter
 * values, weight, calories and image; written as idProduct, idCategory, names, stories,
 * attributesPerProductRole, filterValues, weight, calories and imageUrl.
 */
public final class ItemData {
    public int id;
    public int rank;
    public Map<LabelKey, String> nestedMap;
    public Map<LabelKey, String> otherMap;
    public Map<ProductRole, Map<ColumnKind, String>> map;
    public List<String> list;
    public String text;
    public double ratio;
    public String note;
}
