/*
 * Builds a touch panel of item buttons, with one stacked row for each level. In each row the
 * DataProvider items are laid out in a grid of columns and split into pages with arrow buttons
 * when they overflow. rebuild fills the whole panel, either with every level of the touch provider
 * or, while searchTerm is set, with a single PRODUS level from the search provider. createPanel
 * fills the cached JPanel of one level. The item and arrow listeners call it back, and they share
 * the page number of each level kept in currentPages.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

public final class PagedButtonPanel extends JPanel {

    /**
     * Provides data to the touch panel.
     */
    private DataProvider touchDataProvider;

    /**
     * Provides the data shown while a search term is set.
     */
    private DataProvider searchDataProvider;

    /**
     * The map of pages for each <code>level</code>.
     */
    private Hashtable<Level, Integer> currentPages = new Hashtable<Level, Integer>();

    /**
     * The map of panels for each <code>level</code>.
     */
    private Hashtable<Level, JPanel> panels = new Hashtable<Level, JPanel>();

    /**
     * When this flag is set to <code>true</code> the touch panel automatically clicks the first button of a level
     * that is not the bottom level.
     */
    private boolean doClickAutomatically = false;

    /**
     * Stores the search term; the <code>null</code> value means no search.
     */
    public String searchTerm = null;

    /**
     * Constructs the panel and adds buttons to it.
     *
     * @param dataP   A reference to the data provider.
     * @param searchP A reference to the data provider used for searches.
     */
    public PagedButtonPanel(DataProvider dataP, DataProvider searchP) {
        // Both providers are kept for later rebuilds. rebuild(null) at the end fills the panel
        // from the touch provider, because searchTerm starts as null.
        this.touchDataProvider = dataP;
        this.searchDataProvider = searchP;

        // creates the panel
        this.setLayout(new GridBagLayout());
        this.rebuild(null);
    }

    /**
     * <p/>
     * Clears the touch panel and adds a button panel for each level, or only the search results when a search
     * term is set.
     * <p/>
     *
     * @param data The path passed to the data provider.
     */
    public final void rebuild(Object data) {
        // Each level panel takes one row of a single column and stretches across the width
        // (weightx 1) but takes no extra height (weighty 0). gridy is raised before each add, so
        // the rows start at 1.
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;
        constraints.anchor = GridBagConstraints.NORTH;
        constraints.insets = new Insets(1, 0, 1, 0); // vertical spacing
        constraints.weightx = 1;
        constraints.weighty = 0;
        constraints.gridheight = 1;
        constraints.gridwidth = 1;
        constraints.gridy = 0; // overriden by constraints.gridy++ in the loop
        constraints.gridx = 0;

        // Only the level panels are detached. They stay cached in panels, and createPanel refills
        // and returns the same objects, so they are added back below.
        this.removeAll();

        JPanel nextP;
        if (this.searchTerm == null) {

            // Every level gets the same path data; the constructor and clearSearch both pass null.
            for (Level level : this.touchDataProvider.levels) {
                nextP = createPanel(level, true, this.touchDataProvider, data);
                constraints.gridy++;
                this.add(nextP, constraints);
            }
        }
        else {

            // In search mode only PRODUS is shown, and searchTerm is the path given to the search
            // provider.
            nextP = createPanel(Level.PRODUS, true, this.searchDataProvider, this.searchTerm);
            constraints.gridy++;
            this.add(nextP, constraints);
        }
        this.revalidate();
        // The rows removed above leave their pixels until the whole panel is painted again.
        this.repaint();
    }

    /**
     * Constructs a button panel.
     *
     * @param level    The level from which we want to create the panel.
     * @param canReset State if we have the permisson to reset pages.
     * @param provider A reference to the data provider.
     * @param path     Passed to the data provider to obtain the items of the level.
     */
    @SuppressWarnings({"ConstantConditions"})
    JPanel createPanel(Level level, boolean canReset, DataProvider provider, Object... path) {
        // One JPanel is created per level on first use and reused afterwards. A listener that
        // refills a level therefore changes a panel already placed in this container and does not
        // need to add it again.
        JPanel panel = this.panels.get(level);
        if (panel == null) {
            panel = new JPanel(new GridBagLayout());
            this.panels.put(level, panel);
        }
        panel.setVisible(true);

        // clearing panel...
        panel.removeAll();
        GridBagConstraints constraints = new GridBagConstraints();
        constraints.fill = GridBagConstraints.BOTH;

        constraints.anchor = GridBagConstraints.NORTH;

        // spacing
        constraints.insets = new Insets(1, 1, 1, 1);
        constraints.weightx = 1;
        constraints.weighty = 0;

        constraints.gridheight = 1;
        constraints.gridwidth = 1;

        constraints.gridy = 0;
        constraints.gridx = 0;

        // first button of the page, clicked automatically when enabled
        JButton firstButton = null;

        int numRows;
        // Rows per page come from the provider settings for SECTIE, CATEGORIE and PRODUS; any
        // other level gets 0 rows.
        switch (level) {
            case SECTIE:
                numRows = provider.settings.sectionRows;
                break;
            case CATEGORIE:
                numRows = provider.settings.categoryRows;
                break;
            case PRODUS:
                numRows = provider.settings.productRows;
                break;
            default:
                numRows = 0;
                break;
        }
        // A page holds numColumns * numRows buttons; 3 columns by 4 rows gives 12.
        int numColumns = provider.getColumns(level);

        Vector vector;
        // With no data for this path the level is returned empty: the old buttons were already
        // removed, and the visibility toggle refreshes the panel on screen.
        if ((vector = provider.getData(level, path)) == null) {
            panel.setVisible(false);
            panel.setVisible(true);
            return panel;
        }

        // Arrows are added only when the items overflow one page: in a 3 by 4 grid, 13 items need
        // them and 12 do not.
        boolean multipageButtons = false;
        if (numColumns * numRows < vector.size()) {
            multipageButtons = true;
        }

        // This is the zero-based index of the last page. For a 3 by 4 grid, 12 items give 0, 13
        // give 1 and 24 give 1, while fewer than 12 give 0. A grid size of zero with data would
        // divide by zero.
        int calcMaxPages = 0;
        if (vector.size() >= (numColumns * numRows)) {
            calcMaxPages = (vector.size() - 1) / (numColumns * numRows);
        }

        // With arrows, the stored page is kept only when canReset is false, as the arrow listeners
        // pass it. Rebuilds and item clicks pass true and restart at page 0. Without arrows the
        // stored page is removed.
        int page = 0;
        if (multipageButtons) {
            if (this.currentPages.get(level) != null && !canReset) {
                page = this.currentPages.get(level);
            }
            else {
                    this.currentPages.put(level, 0);
            }
        }
        else {
            this.currentPages.remove(level);
        }
        // A page covers the indices from firstElementIndex up to, but not including,
        // lastElementIndex. For a 3 by 4 grid on page 1 that is items 12 to 23. The loop also
        // stops at vector.size(), so a short last page simply gets fewer buttons.
        int firstElementIndex = page * numColumns * numRows;
        int lastElementIndex = (page + 1) * numColumns * numRows;

        // With arrows, column 0 is left for the << button and item buttons start in column 1.
        int firstButtonColumn = multipageButtons ? 1 : 0;
        constraints.gridx = firstButtonColumn;
        int numberOfRows = 0;

        Vector buttons = new Vector();
        for (int counter = firstElementIndex; counter < vector.size() && counter < lastElementIndex; counter++) {
            DisplayItem item = (DisplayItem) vector.elementAt(counter);
            // The HTML wrapper centres the item text inside the button.
            JButton currentButton = new JButton(new StringBuilder().append("<html><center>").append(item.toString()).append("</center></html>").toString());

            // The first button of the page is remembered for the automatic click after the loop.
            if (counter == firstElementIndex) {
                firstButton = currentButton;
            }

            String fontFamily;
            switch (level) {
                case SECTIE:
                    fontFamily = provider.settings.sectionFontName;
                    break;
                case CATEGORIE:
                    fontFamily = provider.settings.categoryFontName;
                    break;
                case PRODUS:
                    fontFamily = provider.settings.productFontName;
                    break;
                default:
                    fontFamily = null;
                    break;
            }
            int fontStyle = provider.getFontStyle(level);
            int fontSize;
            switch (level) {
                case SECTIE:
                    fontSize = provider.settings.sectionFontSize;
                    break;
                case CATEGORIE:
                    fontSize = provider.settings.categoryFontSize;
                    break;
                case PRODUS:
                    fontSize = provider.settings.productFontSize;
                    break;
                default:
                    fontSize = 0;
                    break;
            }
            currentButton.setFont(new Font(fontFamily, fontStyle, fontSize));

            // An item colour sets the background, and AlertLevel.adjustColor derives the text
            // colour from it; items without a colour keep the default look.
            if (item.getColor() != null) {
                currentButton.setBackground(item.getColor());

                currentButton.setForeground(AlertLevel.adjustColor(item.getColor()));
            }

            // item click listener
            currentButton.addActionListener(new ItemClickListener(this, item, level, provider, constraints, buttons, currentButton));

            // sizing buttons
            Dimension dim = null;
            int width;
            switch (level) {
                case SECTIE:
                    width = provider.settings.sectionPreferredWidth;
                    break;
                case CATEGORIE:
                    width = provider.settings.categoryPreferredWidth;
                    break;
                case PRODUS:
                    width = provider.settings.productPreferredWidth;
                    break;
                default:
                    width = -1;
                    break;
            }
            int height;
            switch (level) {
                case SECTIE:
                    height = provider.settings.sectionPreferredHeight;
                    break;
                case CATEGORIE:
                    height = provider.settings.categoryPreferredHeight;
                    break;
                case PRODUS:
                    height = provider.settings.productPreferredHeight;
                    break;
                default:
                    height = -1;
                    break;
            }
            // Each size (preferred, then minimum, then maximum) is applied only when both its
            // width and its height settings are positive; otherwise Swing's own size for the
            // button stays.
            if (width > 0 && height > 0) {
                dim = new Dimension(width, height);
            }
            if (dim != null) {
                currentButton.setPreferredSize(dim);
            }
            dim = null;
            switch (level) {
                case SECTIE:
                    width = provider.settings.sectionMinimumWidth;
                    break;
                case CATEGORIE:
                    width = provider.settings.categoryMinimumWidth;
                    break;
                case PRODUS:
                    width = provider.settings.productMinimumWidth;
                    break;
                default:
                    width = -1;
                    break;
            }
            switch (level) {
                case SECTIE:
                    height = provider.settings.sectionMinimumHeight;
                    break;
                case CATEGORIE:
                    height = provider.settings.categoryMinimumHeight;
                    break;
                case PRODUS:
                    height = provider.settings.productMinimumHeight;
                    break;
                default:
                    height = -1;
                    break;
            }
            if (width > 0 && height > 0) {
                dim = new Dimension(width, height);
            }
            if (dim != null) {
                currentButton.setMinimumSize(dim);
            }
            dim = null;
            switch (level) {
                case SECTIE:
                    width = provider.settings.sectionMaximumWidth;
                    break;
                case CATEGORIE:
                    width = provider.settings.categoryMaximumWidth;
                    break;
                case PRODUS:
                    width = provider.settings.productMaximumWidth;
                    break;
                default:
                    width = -1;
                    break;
            }
            switch (level) {
                case SECTIE:
                    height = provider.settings.sectionMaximumHeight;
                    break;
                case CATEGORIE:
                    height = provider.settings.categoryMaximumHeight;
                    break;
                case PRODUS:
                    height = provider.settings.productMaximumHeight;
                    break;
                default:
                    height = -1;
                    break;
            }
            if (width > 0 && height > 0) {
                dim = new Dimension(width, height);
            }
            if (dim != null) {
                currentButton.setMaximumSize(dim);
            }

            // Every ItemClickListener made in this loop shares this buttons list and this
            // constraints object, so a click can reset the colours of the whole page.
            buttons.add(currentButton);
            panel.add(currentButton, constraints);
            // Non-focusable buttons leave the keyboard focus where it was when they are clicked.
            currentButton.setFocusable(false);

            // After numColumns buttons the next one wraps to the first button column of a new row.
            // With 3 columns and arrows that means columns 1, 2, 3, then back to 1. numberOfRows
            // counts only completed rows.
            constraints.gridx++;
            if (constraints.gridx - firstButtonColumn == numColumns) {
                constraints.gridx = firstButtonColumn;
                constraints.gridy++;
                numberOfRows++;
            }
        }

        // Both arrows start at row 0, span the counted rows and fill vertically without taking
        // extra width.
        if (multipageButtons) {
            constraints.gridy = 0;
            constraints.fill = GridBagConstraints.VERTICAL;
            constraints.gridheight = numberOfRows;
            constraints.weightx = 0;
            constraints.weighty = 1;

            constraints.gridx = 0;
            JButton arrowLeftButton = new JButton("<<");
            arrowLeftButton.setMargin(new Insets(1, 1, 1, 1));
            arrowLeftButton.addActionListener(new PreviousPageListener(this, level, provider, path));
            // << is disabled on page 0, and >> is disabled on the last page given by calcMaxPages.
            // A level with arrows always has a page stored above, so getCurrentPage can read it
            // here.
            if (getCurrentPage(level) == 0) {
                arrowLeftButton.setEnabled(false);
            }
            panel.add(arrowLeftButton, constraints);

            // >> goes in the column right after the last item column, for example 1 + 3 = 4 with
            // three columns.
            constraints.gridx = firstButtonColumn + provider.getColumns(level);
            JButton arrowRightButton = new JButton(">>");
            arrowRightButton.setMargin(new Insets(1, 1, 1, 1));
            arrowRightButton.addActionListener(new ForwardPageListener(this, level, provider, path));
            if (getCurrentPage(level) == calcMaxPages) {
                arrowRightButton.setEnabled(false);
            }
            panel.add(arrowRightButton, constraints);
        }


        // With automatic clicking on, the first button of a non-bottom level is clicked. Its
        // listener fills the level given by Level.resolve, and that createPanel call may click
        // again in turn.
        if (this.doClickAutomatically) {
            if (firstButton != null && !level.isBottomLevel) {
                firstButton.doClick();
            }
        }
        // Switching visibility off and then on makes Swing lay out and repaint the level with its
        // new buttons.
        panel.setVisible(false);
        panel.setVisible(true);

        return panel;
    }

    /**
     * Unboxes the stored page, so the level needs an entry in currentPages; createPanel stores one
     * only for levels whose items span several pages.
     */
    private int getCurrentPage(Level level) {
        return this.currentPages.get(level);
    }

    /**
     * Shifts the stored page by addedPage without a bounds check. The arrows that call it are
     * disabled at page 0 and at calcMaxPages.
     */
    void changePage(Level level, int addedPage) {
        int page = getCurrentPage(level);
        page = page + addedPage;
        this.currentPages.put(level, page);
    }

    /**
     * Used to exit from the search term mode.
     */
    public final void clearSearch() {
        // A rebuild happens only when a search was active; it uses a null path, the same as the
        // constructor.
        if (this.searchTerm != null) {
            this.searchTerm = null;
            rebuild(null);

        }
    }

    /**
     * Sets every button in the list back to black text.
     */
    static void resetButtonColors(Vector buttons) {
        for (int counter = 0; counter < buttons.size(); counter++) {
            JButton current = (JButton) buttons.elementAt(counter);
            current.setForeground(Color.BLACK);
        }
    }

}
