package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A category: its id, department, image, labels and stories per language and products; written as
 * idCategory, idDepartment, imageUrl, names, stories and enclosedProducts.
 */
public final class RecordData {
    public int code;
    public int count;
    public String label;
    public Map<LabelKey, String> mapField;
    public Map<LabelKey, String> listMap;
    public List<ItemData> items;
}
