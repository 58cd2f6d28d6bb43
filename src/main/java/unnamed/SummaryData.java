package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A department: its id, labels per language and categories; written as idDepartment, names and
 * enclosedCategories.
 */
public final class SummaryData {
    public int total;
    public Map<LabelKey, String> map;
    public List<RecordData> list;
}
