package unnamed;

import java.util.List;
import java.util.Map;

/**
 * A company profile: name, dishes, stories, contact data, founding year, employees and turnover;
 * written as name, dishes, stories, contactData, estalished, employeeAvgCountPreviousYear and
 * lastYearTurnover.
 */
public final class Config {
    public String name;
    public List<Bundle> items;
    public Map<LabelKey, String> nested;
    public Map<String, String> values;
    public int limit;
    public int offset;
    public double ratio;
}
