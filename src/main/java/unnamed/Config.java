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
    public List<Bundle> dishes;
    public Map<LabelKey, String> stories;
    public Map<String, String> contactData;
    /**
     * Gson writes each field name as a JSON key, so renaming a field stops JSON written before
     * from being read back.
     */
    public int established;
    public int employeeAvgCountPreviousYear;
    public double lastYearTurnover;
}
