/*
 * Switches between two cards: a grid of buttons for the active tables and the order panel for one
 * table. onCreate must run first, as it sets up the logic, the sections list and both cards. Each
 * return from an order rebuilds the grid from the database so colours follow the open orders.
 * Choosing a table first offers it to a pending transfer; otherwise it requires a logged-in waiter
 * before handing the table and its open order to the order panel.
 */
package ro.ixsanix.restaurant.gui.touch;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Order;
import ro.prinezo.android.foodtablet.dao.Table;
import ro.prinezo.utils.noarch.Logger;
import unnamed.AlertLevel;
import unnamed.AppConfig;
import unnamed.BasePanel;
import unnamed.MainWindow;
import unnamed.Lifecycle;
import unnamed.OrderPanel;
import unnamed.OrderRegistry;
import unnamed.PosDatabase;
import unnamed.TableInfo;
import unnamed.Waiter;
import unnamed.WaiterLogin;

/**
 * The program's touch screen: the restaurant's tables (free, with an open order, at payment), and
 * the order screen of the table chosen. A waiter logs in before opening a table.
 */
public final class TouchMain extends BasePanel implements Lifecycle {
    static final String MESE = "mese";
    static final String COMANDA = "comanda";
    static final Color FREE = new Color(170, 220, 170);
    static final Color OPEN = new Color(240, 120, 110);
    static final Color AT_PAYMENT = new Color(250, 200, 90);

    RestLogic logic;
    OrderPanel orderPanel;
    private CardLayout cards = new CardLayout();
    /**
     * Zero rows with six columns: the grid adds rows as buttons come, with 6-pixel gaps.
     */
    private JPanel tables = new JPanel(new GridLayout(0, 6, 6, 6));
    private JLabel header = new JLabel();

    public void onCreate() {
        // Set before any table is chosen, because the waiter login dialog in tableChosen uses this
        // frame as its parent.
        AlertLevel.parentFrame = MainWindow.frame;
        logic = RestLogic.getInstance();
        logic.fiscalRegister();
        Vector sectii = new Vector();
        // Blank entries are dropped and names trimmed: "Bar, ,Bucatarie" gives the two sections
        // "Bar" and "Bucatarie".
        for (String name : AppConfig.getInstance().sectii.split(",")) {
            if (name.trim().length() > 0) {
                sectii.add(name.trim());
            }
        }
        orderPanel = new OrderPanel(logic, this, sectii);
        setLayout(cards);
        JPanel mese = new JPanel(new BorderLayout(6, 6));
        header.setFont(new Font(null, Font.BOLD, AppConfig.getInstance().fontSize));
        mese.add(header, BorderLayout.NORTH);
        mese.add(tables, BorderLayout.CENTER);
        add(mese, MESE);
        add(orderPanel, COMANDA);
        showTables();
    }

    public void onDestroy() {
    }

    /** The order's bill is printed: back to the tables, where its table shows it at payment. */
    public void finishOrder(Order order) {
        showTables();
    }

    /** The order stays its table's open order; the tables are shown. */
    public void setActiveOrder(Order order) {
        showTables();
    }

    /** Shows the order screen with the order assigned to it. */
    public void showOrder(Order order) {
        cards.show(this, COMANDA);
    }

    void showTables() {
        Waiter waiter = WaiterLogin.getInstance().getCurrent();
        header.setText(waiter == null ? "Alegeti masa (autentificare)" : "Ospatar: " + waiter.name + " - alegeti masa");
        // Old buttons are removed first so repeated calls do not add the tables twice.
        tables.removeAll();
        try {
            // Only tables with status true get a button; if the query or a row fails, the error is
            // logged and the grid keeps the buttons added so far.
            List<Table> rows = PosDatabase.getInstance().dao(Table.class).queryForEq("status", Boolean.TRUE);
            for (Table row : rows) {
                // A table without a location, or whose location has no id, gets zone 0.
                int zone = row.getId_location() == null || row.getId_location().getId() == null ? 0 : row.getId_location().getId();
                TableInfo table = new TableInfo(row.getId(), zone, row.getNume());
                Order order = OrderRegistry.getInstance().getOpenOrder(table.number);
                JButton button = new JButton("<html><center>" + logic.getTableLabel(table.number, table.zone) + "</center></html>");
                button.setFont(new Font(null, Font.BOLD, AppConfig.getInstance().fontSize));
                // No open order shows FREE, an order at payment AT_PAYMENT, any other open order
                // OPEN.
                button.setBackground(order == null ? FREE : order.isLaPlata() ? AT_PAYMENT : OPEN);
                // Each listener captures its own TableInfo, so a button always opens the table it
                // was built for.
                button.addActionListener((ActionEvent e) -> tableChosen(table));
                tables.add(button);
            }
        } catch (Exception e) {
            Logger.logException(this, e);
        }
        // Needed after changing the grid's children, or the new buttons may not be laid out and
        // drawn.
        tables.revalidate();
        tables.repaint();
        cards.show(this, MESE);
    }

    /** Opens the table's order, or moves the order being transferred to it. */
    void tableChosen(TableInfo table) {
        // A transfer in progress takes the click: the order moves to this table and the grid is
        // rebuilt instead of opening it.
        if (orderPanel.transferTo(table)) {
            showTables();
            return;
        }
        Waiter waiter = WaiterLogin.getInstance().getCurrent();
        if (waiter == null) {
            waiter = WaiterLogin.getInstance().authenticate(AlertLevel.parentFrame, AppConfig.getInstance().authOptions);
            // A cancelled or failed login leaves the tables screen as it is.
            if (waiter == null) {
                return;
            }
        }
        // Order may be null for a free table; it is passed on as is to the order panel.
        Order order = OrderRegistry.getInstance().getOpenOrder(table.number);
        orderPanel.assignOrder(table, waiter, order);
        showOrder(order);
    }
}
