package unnamed;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The product selector of the order screen: a row of titles (the way down: sections, the chosen
 * section, the chosen category) above a page of item buttons and a next-page button. Each level's
 * items come from the SelectorDataSource; clicking an item asks it for the next level.
 */
public final class PagedBrowser extends JPanel {
    /**
     * Package-private so the click and paging listeners can read and change the browser's state.
     */
    SelectorDataSource dp;
    int currentLevel = 0;
    int currentPage = 0;
    int maxPages = 0;
    Vector currentData;
    boolean clickMadeInCurrentPage = false;

    private int columns;
    private int itemWidth;
    private int itemHeight;
    private int pageSize;
    private JPanel titles = new JPanel(new FlowLayout(FlowLayout.LEFT, 2, 2));
    private Vector titleButtons = new Vector();
    private JPanel items = new JPanel();

    public PagedBrowser(SelectorDataSource dp, int keypadLayout, int columns, int itemWidth, int itemHeight, int pageSize) {
        super(new BorderLayout());
        this.dp = dp;
        // At least 1 column and 1 item per page; a page size of 0 would divide by zero when the
        // last page is computed.
        this.columns = Math.max(1, columns);
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.pageSize = Math.max(1, pageSize);
        JButton top = new JButton("Sectii");
        top.addActionListener(new ResetLevelListener(this));
        titles.add(top);
        add(titles, BorderLayout.NORTH);
        add(items, BorderLayout.CENTER);
        JButton next = new JButton(">>");
        next.addActionListener(new NextPageListener(this));
        // Layout 2 puts the next-page button on the left; any other value puts it on the right.
        add(next, keypadLayout == 2 ? BorderLayout.WEST : BorderLayout.EAST);
        // Starts at level 0 with no parent item.
        showPage(dp.getLevelData(0, null));
    }

    /** Shows the first page of the data; null leaves the page as it is. */
    void showPage(Vector data) {
        showPage(data, 0);
    }

    void showPage(Vector data, int page) {
        // Null keeps the current data, page and page count.
        if (data == null) {
            return;
        }
        currentData = data;
        currentPage = page;
        // maxPages is the 0-based index of the last page: 25 items at 10 per page give 2. No items
        // give 0.
        maxPages = data.size() == 0 ? 0 : (data.size() - 1) / pageSize;
        items.removeAll();
        // Zero rows lets the grid add as many rows as the page needs.
        items.setLayout(new GridLayout(0, columns, 2, 2));
        // Shows indexes page*pageSize up to (page+1)*pageSize, clipped to the data: page 2 of 25
        // items at 10 per page shows 20 to 24.
        for (int i = page * pageSize; i < data.size() && i < (page + 1) * pageSize; i++) {
            DisplayItem item = (DisplayItem) data.elementAt(i);
            JButton button = new JButton("<html><center>" + item + "</center></html>");
            button.setPreferredSize(new Dimension(itemWidth, itemHeight));
            if (item.getColor() != null) {
                button.setBackground(item.getColor());
                // The text colour is derived from the background so it stays readable.
                button.setForeground(AlertLevel.adjustColor(item.getColor()));
            }
            button.setFocusable(false);
            // Each button opens the level below the one now shown.
            button.addActionListener(new LevelClickListener(this, currentLevel + 1, item));
            items.add(button);
        }
        revalidate();
        repaint();
    }

    /** Shows the item chosen on the way down as the title of the level it opened. */
    void setTitle(int level, DisplayItem item) {
        // Keeps the first level-1 titles, so after this call there are exactly level titles.
        shutLevels(level - 1);
        JButton title = new JButton(item.toString());
        title.addActionListener(new DataClickListener(this, level, item));
        titleButtons.add(title);
        titles.add(title);
        titles.revalidate();
        titles.repaint();
    }

    /** Removes the titles of the levels below the given one. */
    void shutLevels(int level) {
        // The fixed "Sectii" button is not in titleButtons and is never removed; level 0 removes
        // every other title.
        while (titleButtons.size() > level) {
            titles.remove((JButton) titleButtons.remove(titleButtons.size() - 1));
        }
        titles.revalidate();
        titles.repaint();
    }
}
