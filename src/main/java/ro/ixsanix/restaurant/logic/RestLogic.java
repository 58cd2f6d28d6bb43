package ro.ixsanix.restaurant.logic;

import java.sql.SQLException;
import java.util.Date;
import java.util.Vector;
import java.util.function.IntConsumer;

import com.j256.ormlite.dao.Dao;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.print.AbstractPrinter;
import ro.ixsanix.utils.Order;
import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.android.foodtablet.dao.Location;
import ro.prinezo.android.foodtablet.dao.Produs;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.android.foodtablet.dao.Servire;
import ro.prinezo.android.foodtablet.dao.Table;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;
import unnamed.Amounts;
import unnamed.AppConfig;
import unnamed.BonItem;
import unnamed.EcrDriver;
import unnamed.FormatUtils;
import unnamed.NomenclatureLogic;
import unnamed.OrderEntry;
import unnamed.OrderFilter;
import unnamed.PaymentInfo;
import unnamed.Plata;
import unnamed.PosDatabase;
import unnamed.ProductCatalog;
import unnamed.TableInfo;
import unnamed.Waiter;

/**
 * The restaurant's side of the catalogue: its products table (the produs rows, by id) and prices;
 * and the touch screen's orders over the orders and sales tables.
 */
public class RestLogic {

    private static RestLogic instance;

    private final Vector<IntConsumer> listeners = new Vector<>();

    /**
     * Created on first use, and synchronized so only one instance exists.
     */
    public static synchronized RestLogic getInstance() {
        if (instance == null) {
            instance = new RestLogic();
        }
        return instance;
    }

    /** The price of the product, 0 when it has none. */
    public double getProductPrice(int productId) throws SQLException {
        Product product = NomenclatureLogic.getInstance().getProduct(productId);
        // A missing product or a missing price both give 0.
        return product == null || product.getPret() == null ? 0 : product.getPret();
    }

    public boolean containsProduct(int productId) throws SQLException {
        return getRowOfProduct(productId) >= 0;
    }

    /** The row of the product in the products table, -1 if it is not there. */
    public int getRowOfProduct(int productId) throws SQLException {
        return NomenclatureLogic.getInstance().getRowOfProduct(productId);
    }

    public void setPriceAtRow(int row, double price) throws SQLException {
        NomenclatureLogic.getInstance().setPriceAtRow(row, price);
    }

    /** The locations whose status is this one (1 active, 0 inactive), by id. */
    public Vector<Location> getLocations(int status) throws SQLException {
        // Only 1 means active; any other value selects the inactive locations.
        return new Vector<>(PosDatabase.getInstance().dao(Location.class).queryBuilder().orderBy(Location.ID_FIELD, true)
                .where().eq("status", status == 1).query());
    }

    /** The locations with these ids (texts of numbers), by id; ids with no row are left out. */
    public Vector<Location> getLocationsByIds(Vector<String> ids) throws SQLException {
        Vector<Integer> numbers = new Vector<>();
        for (String id : ids) {
            // An id that is not a number throws NumberFormatException before any query runs.
            numbers.add(Integer.valueOf(id));
        }
        return new Vector<>(PosDatabase.getInstance().dao(Location.class).queryBuilder().orderBy(Location.ID_FIELD, true)
                .where().in(Location.ID_FIELD, numbers).query());
    }

    public void addListener(IntConsumer listener) {
        listeners.add(listener);
    }

    public void notifyListeners(int event) {
        // The loop runs over a copy, so a listener that adds listeners does not break the
        // iteration.
        for (IntConsumer listener : new Vector<>(listeners)) {
            listener.accept(event);
        }
    }

    // ---- The touch screen's orders ----

    /** The menu the touch screen browses (level 1: the sections). */
    public final ProductCatalog categoryTree = ProductCatalog.getInstance();
    /** The fiscal register the orders are paid through (fiscalRegister()); its cash-in button shows while it is enabled. */
    public EcrDriver ecrDriver;

    /** The program's fiscal register (EcrDriver.getInstance(), created at start from the settings). */
    public synchronized EcrDriver fiscalRegister() {
        // Fetched once and kept. closeOrder checks for null and prints no receipt then.
        if (ecrDriver == null) {
            ecrDriver = EcrDriver.getInstance();
        }
        return ecrDriver;
    }

    /** Prints the order's bill (printer null: the default printer). */
    public void printOrder(Order order, TableInfo table, AbstractPrinter printer) {
        if (printer == null) {
            printer = AbstractPrinter.getDefault();
        }
        StringBuilder text = new StringBuilder();
        text.append(getTableLabel(table.number, table.zone)).append("   Comanda ").append(order.getId()).append('\n');
        text.append(Formatters.DATE_AND_TIME_FORMAT.format(new Date())).append('\n');
        if (order.getCodFiscalClient() != null) {
            text.append("Factura CUI ").append(order.getCodFiscalClient()).append('\n');
        }
        // The lines come from the sales rows, so lines not yet saved by persistOrder are not on
        // the bill.
        Vector entries = loadEntries(order.getId(), true, -1, new OrderFilter());
        double total = 0;
        for (Object o : entries) {
            OrderEntry entry = (OrderEntry) o;
            text.append(FormatUtils.formatNumber(entry.quantity)).append(" x ").append(entry.name).append(" @ ")
                    .append(Amounts.formatTotal(entry.price)).append(" = ").append(Amounts.formatTotal(entry.getValue())).append('\n');
            total += entry.getValue();
        }
        text.append("TOTAL ").append(Amounts.formatTotal(total)).append('\n');
        // The tip is printed after TOTAL and is not added to it.
        if (order.tips > 0) {
            text.append("Bacsis ").append(Amounts.formatTotal(order.tips)).append('\n');
        }
        // Order 42 gets the title "factura-42" when it has a client fiscal code, else "nota-42".
        printer.print(order.getCodFiscalClient() != null ? "factura-" + order.getId() : "nota-" + order.getId(), text.toString());
    }

    /** Saves the order (at payment or open) with the lines marked since the last save. */
    public void persistOrder(Order order, boolean laPlata) {
        try {
            // The status is set before the update, so the row is saved with it.
            order.setStatus_comanda(laPlata ? Enums.status_comanda.LaPlata : Enums.status_comanda.Deschis);
            PosDatabase.getInstance().dao(Order.class).update(order);
            Dao<Sales, Integer> sales = PosDatabase.getInstance().dao(Sales.class);
            for (Object o : order.entries) {
                OrderEntry entry = (OrderEntry) o;
                // id 0 marks a line not yet saved. After create it holds the sales id, so a retry
                // after a failure skips it.
                if (entry.id == 0) {
                    Sales sale = new Sales();
                    sale.setId_order(order);
                    Produs produs = new Produs();
                    produs.setId(entry.productId);
                    sale.setId_produs(produs);
                    sale.setPret_original(entry.price);
                    sale.setQuantity(entry.quantity);
                    sale.setMod_preparare(entry.preparare);
                    // A platter number of 0 or less is stored as null; loadEntries reads that back
                    // as -1.
                    sale.setPlatouNr(entry.platouNr > 0 ? Integer.valueOf(entry.platouNr) : null);
                    // An idServire of 0 or less leaves the line without a service.
                    if (entry.idServire > 0) {
                        Servire servire = new Servire();
                        servire.setId(entry.idServire);
                        sale.setId_servire(servire);
                    }
                    sale.setSaleDate(new Date());
                    sale.setStatus(true);
                    sales.create(sale);
                    entry.id = sale.getId();
                }
            }
            // The entries are cleared only after every line is saved; an SQLException keeps the
            // remaining ones for the next save.
            order.entries.clear();
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
    }

    /**
     * Pays the order: prints its fiscal receipt through the register (payment: the one given, or
     * the one chosen on the screen, or the whole total in the first payment type) and closes it.
     */
    public void closeOrder(Order order, PaymentInfo payment) {
        if (payment == null) {
            // The fallback is the first payment type with amount 0, which means the whole total.
            // An empty list of payment types throws here.
            payment = order.payment != null ? order.payment : new PaymentInfo(AppConfig.getInstance().getItems().get(0), 0);
        }
        Vector<BonItem> items = new Vector<>();
        double total = 0;
        for (Object o : loadEntries(order.getId(), true, -1, new OrderFilter())) {
            OrderEntry entry = (OrderEntry) o;
            BonItem item = new BonItem();
            item.product = entry.name;
            item.quantity = entry.quantity;
            item.ppuOriginal = entry.price;
            // No discount is applied: the price after discount equals the original price.
            item.ppuDupaDiscount = entry.price;
            item.unitateMasura = "buc";
            item.codTva = vatCode(entry.productId);
            item.departament = "";
            items.add(item);
            total += entry.getValue();
        }
        Plata plata = new Plata();
        plata.type = payment.tipPlata.label;
        plata.ecrCode = payment.tipPlata.ecrMapping;
        // A positive amount is used as given; otherwise the rounded total is paid.
        plata.amount = payment.suma > 0 ? payment.suma : Amounts.round(total);
        Vector<Plata> plati = new Vector<>();
        plati.add(plata);
        EcrDriver driver = fiscalRegister();
        // Protocol orders, and a missing register, print no receipt. The order is still closed
        // below, with fiscal false.
        if (driver != null && !order.isProtocol()) {
            driver.printReceipt(items, Amounts.round(total), plati, payment.tipPlata, new Vector<String>(), String.valueOf(order.getId()),
                    order.getId(), order.getCodFiscalClient(), order.getCodFiscalClient(), "");
        }
        try {
            order.setStatus_comanda(Enums.status_comanda.Incasat);
            order.setClose_date(new Date());
            // The stored paid amount is the rounded total, not plata.amount.
            order.setChitanta_platit(Amounts.round(total));
            order.setFiscal(driver != null && !order.isProtocol());
            PosDatabase.getInstance().dao(Order.class).update(order);
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
    }

    /** The register's VAT code of the product (its category's VAT rate), "" when it has none. */
    private String vatCode(int productId) {
        try {
            Product product = NomenclatureLogic.getInstance().getProduct(productId);
            // Any missing link (product, category, VAT rate, register code) gives "".
            if (product != null && product.getId_categorie() != null && product.getId_categorie().getId_tva() != null
                    && product.getId_categorie().getId_tva().getCod_casa() != null) {
                return product.getId_categorie().getId_tva().getCod_casa();
            }
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        return "";
    }

    /** A new open order of the table, taken by the waiter. */
    public Order createOrder(TableInfo table, int waiterId) {
        Order order = new Order();
        order.setStart_date(new Date());
        order.setStatus_comanda(Enums.status_comanda.Deschis);
        order.setTableId(table.number);
        order.setWaiterId(waiterId);
        try {
            // On failure the error is logged and the order is still returned, without a database
            // row.
            PosDatabase.getInstance().dao(Order.class).create(order);
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        return order;
    }

    /** Takes the quantity off the order line (and its sales row), recording who returned it. */
    public void returnEntry(Order order, OrderEntry entry, Waiter authorizer, String motiv, double quantity, TableInfo table) {
        // The quantity in memory changes first; if the update fails, the sales row keeps the old
        // quantity.
        entry.quantity -= quantity;
        try {
            Dao<Sales, Integer> sales = PosDatabase.getInstance().dao(Sales.class);
            // The line must already be saved, so that entry.id names its sales row.
            Sales sale = sales.queryForId(entry.id);
            sale.setQuantity(entry.quantity);
            sales.update(sale);
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        Logger.logInfo(this, "Retur " + FormatUtils.formatNumber(quantity) + " x " + entry.name + " de la " + getTableLabel(table.number, table.zone)
                + ", comanda " + order.getId() + ", aprobat de " + authorizer.name + " " + motiv);
    }

    /** The number the order's next platter gets: one past the highest of its lines. */
    public int getPlatouId(Order order) {
        int max = 0;
        try {
            for (Sales sale : PosDatabase.getInstance().dao(Sales.class).queryForEq(Sales.ORDER_FIELD_NAME, order.getId())) {
                // Example: platters 1 and 3 give 4; an order with none gives 1.
                if (sale.getPlatouNr() != null && sale.getPlatouNr() > max) {
                    max = sale.getPlatouNr();
                }
            }
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        return max + 1;
    }

    /** "Zone / table name", or the table's name alone when it has no zone. */
    public String getTableLabel(int number, int zone) {
        try {
            Table table = PosDatabase.getInstance().dao(Table.class).queryForId(number);
            // A table without a row shows as "Masa <number>". Zone 0 skips the location lookup.
            String name = table == null ? "Masa " + number : table.getNume();
            Location location = zone > 0 ? PosDatabase.getInstance().dao(Location.class).queryForId(zone) : null;
            return location == null ? name : location.getNume() + " / " + name;
        } catch (SQLException e) {
            Logger.logException(this, e);
            return "Masa " + number;
        }
    }

    /** The order's lines (of one service, or all for -1) that the filter accepts, with their products' names when asked. */
    public Vector loadEntries(int orderId, boolean withNames, int idServire, OrderFilter filter) {
        Vector entries = new Vector();
        try {
            // Sorting by id keeps the lines in the order they were entered.
            for (Sales sale : PosDatabase.getInstance().dao(Sales.class).queryBuilder().orderBy("id", true).where()
                    .eq(Sales.ORDER_FIELD_NAME, orderId).query()) {
                OrderEntry entry = new OrderEntry(sale.getId_produs().getId(), withNames ? sale.getId_produs().getNume() : "",
                        sale.getPret_original(), sale.getQuantity());
                entry.id = sale.getId();
                entry.preparare = sale.getMod_preparare() == null ? "" : sale.getMod_preparare();
                // -1 marks a line with no service, the same value that asks for all services, so
                // such lines appear only when all are asked.
                entry.idServire = sale.getId_servire() == null || sale.getId_servire().getId() == null ? -1 : sale.getId_servire().getId();
                entry.platouNr = sale.getPlatouNr() == null ? -1 : sale.getPlatouNr();
                // The service test runs first, so the filter sees only lines of the asked service.
                if ((idServire == -1 || entry.idServire == idServire) && filter.accept(entry)) {
                    entries.add(entry);
                }
            }
        } catch (SQLException e) {
            Logger.logException(this, e);
        }
        return entries;
    }

    /** The name of the service (course), null when there is no such service. */
    public String getServiceLabel(int idServire) {
        try {
            Servire servire = PosDatabase.getInstance().dao(Servire.class).queryForId(idServire);
            return servire == null ? null : servire.getNume();
        } catch (SQLException e) {
            Logger.logException(this, e);
            return null;
        }
    }

    /** The sections with these names, in this order. */
    public Vector getCategories(Vector names) {
        Vector sections = new Vector();
        // Level 1 holds the sections.
        Vector all = categoryTree.getLevel(1);
        for (Object name : names) {
            for (Object section : all) {
                // Sections match by toString. The outer loop keeps the order of names, and a name
                // matching several sections adds them all.
                if (name.equals(section.toString())) {
                    sections.add(section);
                }
            }
        }
        return sections;
    }
}
