package unnamed;

/**
 * How the PagedButtonPanel lays out each level: rows and columns of a page, the buttons' font and
 * sizes (a size applies only when its width and height are both positive).
 */
public class ButtonPanelSettings {
    /**
     * With these defaults a page holds 6 section buttons (1 × 6), 6 category buttons and 8 product
     * buttons (2 × 4).
     */
    public int sectionRows = 1;
    public int categoryRows = 1;
    public int productRows = 2;
    public int sectionColumns = 6;
    public int categoryColumns = 6;
    public int productColumns = 4;
    public String sectionFontName = "Dialog";
    public String categoryFontName = "Dialog";
    public String productFontName = "Dialog";
    public int sectionFontSize = 14;
    public int categoryFontSize = 14;
    public int productFontSize = 13;
    public int sectionPreferredWidth = 120;
    public int sectionPreferredHeight = 50;
    public int categoryPreferredWidth = 120;
    public int categoryPreferredHeight = 50;
    public int productPreferredWidth = 120;
    public int productPreferredHeight = 60;
    /**
     * The minimum and maximum sizes default to 0, so they have no effect until both their width
     * and their height are set positive.
     */
    public int sectionMinimumWidth;
    public int sectionMinimumHeight;
    public int categoryMinimumWidth;
    public int categoryMinimumHeight;
    public int productMinimumWidth;
    public int productMinimumHeight;
    public int sectionMaximumWidth;
    public int sectionMaximumHeight;
    public int categoryMaximumWidth;
    public int categoryMaximumHeight;
    public int productMaximumWidth;
    public int productMaximumHeight;
}
