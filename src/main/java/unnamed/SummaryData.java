package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A department: its id, labels per language and categories; written as idDepartment, names and
 * enclosedCategories.
 */
public final class SummaryData {
    public int idDepartment;
    /**
     * One label per language, keyed by LabelKey.
     */
    public Map<LabelKey, String> names;
    public List<RecordData> enclosedCategories;
}
