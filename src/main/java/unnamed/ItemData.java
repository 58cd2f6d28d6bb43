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
    public int idProduct;
    public int idCategory;
    /**
     * Labels and stories are keyed by language, one text per language.
     */
    public Map<LabelKey, String> names;
    public Map<LabelKey, String> stories;
    /**
     * Attributes per product role, each role giving a value per ColumnKind.
     */
    public Map<ProductRole, Map<ColumnKind, String>> attributesPerProductRole;
    public List<String> filterValues;
    public String weight;
    public double calories;
    public String imageUrl;
}
