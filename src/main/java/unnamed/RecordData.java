package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A category: its id, department, image, labels and stories per language and products; written as
 * idCategory, idDepartment, imageUrl, names, stories and enclosedProducts.
 */
public final class RecordData {
    public int idCategory;
    public int idDepartment;
    public String imageUrl;
    /**
     * Names and stories hold one text per language, keyed by LabelKey.
     */
    public Map<LabelKey, String> names;
    public Map<LabelKey, String> stories;
    public List<ItemData> enclosedProducts;
}
