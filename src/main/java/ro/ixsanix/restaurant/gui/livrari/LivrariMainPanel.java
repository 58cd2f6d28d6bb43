/*
 * Fills a read-only table with delivery orders, one row per item, loaded on a background timer
 * thread and handed to the Swing thread through invokeLater. The static options are shared by
 * every instance and are read when onCreate builds the header, so later changes do not show there.
 * readOrders never throws: a disabled import, an unset source or any read or parse error gives an
 * empty list, which clears the table.
 */
package ro.ixsanix.restaurant.gui.livrari;

import com.google.gson.reflect.TypeToken;

import java.awt.BorderLayout;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.table.DefaultTableModel;

import ro.ixsanix.restaurant.modules.livrariordersimport.Item;
import ro.ixsanix.restaurant.modules.livrariordersimport.Order;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.BasePanel;
import unnamed.GsonHelper;
import unnamed.HttpHelper;
import unnamed.Lifecycle;
import unnamed.Settings;

/**
 * The delivery screen: a row per item of each delivery order, read from the source that the
 * setting livrariOrdersSource names (a file, or an http(s) URL) only while ordersImportEnabled is
 * on. The options are set by the modules before the panel is built.
 */
public class LivrariMainPanel extends BasePanel implements Lifecycle {

    /**
     * Empty means no filter, shown as "toate" in the header; the values are only displayed here.
     */
    public static Vector<String> livrariLocations = new Vector<>();
    public static Vector<String> livrariSectii = new Vector<>();
    public static boolean controllerDisabled;
    public static boolean marcajOnly;
    /** When on, the orders are read again every REFRESH_MILLIS; else once, when the panel is built. */
    public static boolean livrariRefresh;
    public static boolean ordersImportEnabled;

    public static final String SOURCE_SETTING = "livrariOrdersSource";
    static final long REFRESH_MILLIS = 30000L;

    private static final TypeToken<List<Order>> ORDERS = new TypeToken<List<Order>>() {
    };

    /**
     * Columns follow the value order in showOrders; adding a column means adding its value there
     * in the same position.
     */
    private final DefaultTableModel model = new DefaultTableModel(
            new String[] {"Comanda", "Tip", "Client", "Telefon", "Adresa", "Livrare", "Produs", "Cantitate", "Pret"}, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private final JLabel status = new JLabel();
    private Timer timer;

    @Override
    public void onCreate() {
        setLayout(new BorderLayout());
        add(new JLabel("Locatii: " + (livrariLocations.isEmpty() ? "toate" : String.join(", ", livrariLocations))
                + "   Sectii: " + (livrariSectii.isEmpty() ? "toate" : String.join(", ", livrariSectii))
                + (marcajOnly ? "   (doar marcaj)" : "") + (controllerDisabled ? "   (fara controller)" : "")),
                BorderLayout.NORTH);
        add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
        add(status, BorderLayout.SOUTH);
        // A daemon timer thread, so it does not keep the program running after the window closes.
        timer = new Timer("livrari", true);
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                // The source setting is read again on every run, so a changed source is picked up
                // at the next refresh.
                final List<Order> orders = readOrders(Settings.getInstance().getValue(SOURCE_SETTING));
                SwingUtilities.invokeLater(() -> showOrders(orders));
            }
        };
        // Both forms run the first load at once; with refresh on, each later run starts
        // REFRESH_MILLIS (30 s) after the previous one.
        if (livrariRefresh) {
            timer.schedule(task, 0, REFRESH_MILLIS);
        } else {
            timer.schedule(task, 0);
        }
    }

    @Override
    public void onDestroy() {
        // Cancelling stops the refresh; the check covers onDestroy being called without onCreate.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * The orders of a source (a file, or an http(s) URL); none while the import is off, or when
     * the source is unset, unreadable or not a list of orders (logged).
     */
    public static List<Order> readOrders(String source) {
        List<Order> orders = new ArrayList<>();
        if (!ordersImportEnabled) {
            return orders;
        }
        if (!Validators.correctString(source)) {
            Logger.logWarning(LivrariMainPanel.class, "Setarea " + SOURCE_SETTING + " lipseste");
            return orders;
        }
        try {
            String text = source.startsWith("http://") || source.startsWith("https://") ? HttpHelper.fetchText(source)
                    : new String(Files.readAllBytes(Paths.get(source)), StandardCharsets.UTF_8);
            // Gson returns null for an empty text or a JSON null, so both cases end as no orders.
            List<Order> read = text == null ? null : GsonHelper.getGson().fromJson(text, ORDERS);
            if (read != null) {
                orders.addAll(read);
            }
        } catch (IOException | RuntimeException e) {
            // RuntimeException also covers Gson syntax errors and invalid paths; the caller still
            // gets the orders read so far, which is none.
            Logger.logException(LivrariMainPanel.class, e);
        }
        return orders;
    }

    final int getRowCount() {
        return model.getRowCount();
    }

    final void showOrders(List<Order> orders) {
        // Clears the old rows so each refresh replaces the table instead of appending to it.
        model.setRowCount(0);
        int items = 0;
        for (Order order : orders) {
            // Copies the items so the placeholder added below never changes the order itself.
            List<Item> lines = order.getItems() == null ? new ArrayList<>() : new ArrayList<>(order.getItems());
            // Counted before the placeholder: two orders, one with 3 items and one with none, give
            // 4 rows and the status "2 comenzi, 3 produse".
            items += lines.size();
            if (lines.isEmpty()) {
                lines.add(new Item()); // an order without items still gets its row
            }
            for (Item item : lines) {
                model.addRow(new Object[] {order.getId(), order.getType(), order.getClient_first_name(), order.getClient_phone(),
                        order.getClient_address(), order.getDeliveryDate(), item.getName(), item.getQuantity(), item.getPrice()});
            }
        }
        // While the import is off, the empty table is explained by a message instead of "0
        // comenzi".
        status.setText(ordersImportEnabled ? orders.size() + " comenzi, " + items + " produse" : "Importul comenzilor este oprit");
    }
}
