/*
 * Builds the touch-screen order panel for one table. It has a top row of action buttons and
 * labels, a left column of session buttons, the order table with its total and service chooser,
 * and a right column with the selection label, number pad and order buttons, with a paged product
 * selector along the bottom. assignOrder binds a table, waiter and order, and refreshTableInfo
 * reloads the table model, labels and button states from them. Product taps, the number pad and
 * the listeners share mutable panel fields that carry the current selection between calls, such as
 * produsCurent, cantitateCurenta, entry, kb_mode and idServire. The order is created lazily by
 * getOrCreateOrder, printed and optionally persisted by saveOrder, and closed by markPaid, which
 * sets it back to null.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;
import javax.swing.table.TableColumn;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.restaurant.gui.touch.TouchMain;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.utils.Client;
import ro.ixsanix.utils.Order;
import ro.prinezo.utils.noarch.Formatters;
import ro.prinezo.utils.noarch.Logger;

public final class OrderPanel extends JPanel {
    private JLabel tableNo;
    private JLabel total;
    /**
     * Always created, even when showProtocol hides it, so refreshTableInfo and updateProtocolColor
     * can update it unconditionally.
     */
    JCheckBox protocol;
    JButton incasat;
    JButton marcaj;
    JButton retur;
    JButton platouButton;
    private JButton fidelitate;
    private JButton promotie;
    JButton transfer;
    private JButton preparare;
    JButton servireButton;
    private JButton incarcaCasaButton;
    private JButton ospatar;
    JLabel selectie;
    private JLabel promoText;
    private JLabel clientText;
    private Insets insets = new Insets(1, 1, 1, 1);
    RestLogic logic;
    AppConfig config;
    ServiceChooser serviceChooser;
    OrderTableModel tm;
    PagedBrowser selector;

	double pretNormal;
    Product produsCurent;
    /**
     * Quantity typed or tapped for produsCurent: productSelected adds 1 per tap, resetQuantity
     * zeroes it, and returnItem caps it at entry.quantity.
     */
    double cantitateCurenta = 0;
    /**
     * The order row a return acts on; productSelected sets it to null, so a new product tap
     * detaches any earlier row selection.
     */
    OrderEntry entry;
    boolean platou;
    boolean alterPrice;
    /**
     * Starts at 0; assignOrder sets it to -1 and then to logic.getPlatouId(order) when an order
     * exists.
     */
    int platouId = 0;
    /**
     * -1 means no service is selected; updateServireButton tests for it, and clearService,
     * finishService and markPaid reset it.
     */
    int idServire = -1;
    String preparareString;

    TouchMain main;
    TableInfo table;
    Order order;
    Waiter waiter;
    /**
     * Non-null marks a pending transfer; transferTo consumes and clears it on the next table
     * chosen.
     */
    TableInfo transferSource;
    int decimals;
    /**
     * Both formats are picked in the constructor from config.decimalPlaces; truncFormat is the one
     * used to display quantities here.
     */
    DecimalFormat truncFormat;
    DecimalFormat notruncFormat;
    Vector sectiiNames;
    double pretCurent = -1.0;
    int kb_mode = 1;     // 1=order 2=payment
    /**
     * Supplies the label shown in payment mode (kb_mode 2), so it must be set before resetQuantity
     * runs in that mode.
     */
    TipPlataPaymentDetails tipPlata = null;

    public OrderPanel(RestLogic logic, TouchMain main, Vector sectiiNames) {
        super();
        this.logic = logic;
        this.main = main;
        this.sectiiNames = sectiiNames;
        config = AppConfig.getInstance();
        // With 0 decimals the same formatter serves both roles; with 1 or 2 the no-trunc variant
        // is kept separately.
        decimals = config.decimalPlaces;
        switch (decimals) {
        case 0:
            truncFormat = Formatters.NUMBER_0DECIMALS;
            notruncFormat = Formatters.NUMBER_0DECIMALS;
            break;
        case 1:
            truncFormat = Formatters.NUMBER_1DECIMALS;
            notruncFormat = Formatters.NUMBER_1DECIMALS_NO_TRUNC;
            break;
        case 2:
            truncFormat = Formatters.NUMBER_2DECIMALS;
            notruncFormat = Formatters.NUMBER_2DECIMALS_NO_TRUNC;
            break;
        case 3:
            truncFormat = Formatters.NUMBER_3DECIMALS;
            notruncFormat = Formatters.NUMBER_3DECIMALS_NO_TRUNC;
        default:
        }

        // Outer grid: row 0 is the first row spanning 3 columns, row 1 holds the three columns,
        // and row 2 holds the selector, whose weighty of 1 takes all spare height.
        setLayout(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.fill = GridBagConstraints.BOTH;
        constr.anchor = GridBagConstraints.CENTER;
        constr.insets = insets;
        constr.weightx = 1;
        constr.weighty = 0;
        constr.gridx = 0;
        constr.gridy = 0;
        constr.gridwidth = 3;
        JPanel firstRow = buildFirstRow();
        add(firstRow, constr);

        constr.gridy = 1;
        constr.gridx = 0;
        constr.gridwidth = 1;
        constr.weighty = 0;
        constr.weightx = 0;
        JPanel firstCol = buildFirstCol();
        add(firstCol, constr);

        constr.gridx++;
        constr.weighty = 0;
        constr.weightx = 1;
        JPanel orderPanel = buildOrderPanel();
        add(orderPanel, constr);

        constr.gridx++;
        constr.weighty = 0;
        constr.weightx = 0;
        JPanel rightCol = buildRightCol();
        add(rightCol, constr);

        constr.gridy++;
        constr.gridx = 0;
        constr.gridwidth = 3;
        constr.weighty = 1;
        constr.weightx = 1;
        // The flag only changes the data source; both sources are given this panel, and the keypad
        // and sizing settings come from the same config.
        if (config.useAltSelector) {
            selector = new PagedBrowser(new SelectorAltDataSource(this), config.keypadLayout, config.columns, config.itemWidth, config.itemHeight, config.pageSize);
        } else {
            selector = new PagedBrowser(new SelectorDataSource(this), config.keypadLayout, config.columns, config.itemWidth, config.itemHeight, config.pageSize);
        }
        add(selector, constr);

        // Preferred sizes are set after the panels are built; the three columns add up to 1000
        // pixels wide at an equal height of 270.
        firstCol.setPreferredSize(new Dimension(150, 270));
        orderPanel.setPreferredSize(new Dimension(480, 270));
        rightCol.setPreferredSize(new Dimension(370, 270));
    }

    private JPanel buildRightCol() {
        JPanel rightCol = new JPanel(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.fill = GridBagConstraints.BOTH;
        constr.anchor = GridBagConstraints.CENTER;
        constr.insets = insets;
        // A gridwidth of 2 lets the label, spacer and number pad span both button columns; it
        // drops back to 1 for the two rows of paired buttons.
        constr.gridwidth = 2;
        constr.weightx = 1;
        constr.weighty = 1;
        constr.gridx = 0;
        constr.gridy = 0;

        selectie = new JLabel();
        selectie.setFont(new Font(null, Font.BOLD, config.fontSize));
        selectie.setForeground(Color.RED);
        rightCol.add(selectie, constr);

        constr.gridy++;
        // An empty label used as a spacer row between the selection label and the keypad.
        rightCol.add(new JLabel(""), constr);

        constr.gridy++;
        NumberPad np = new NumberPad(AppConfig.getInstance().keypadLayout);
        // The keypad listener gets this panel twice, once as its owner and once as the component
        // to attach to.
        np.setKeypadListener(new KeypadListener(this, this));
        rightCol.add(np, constr);

        constr.gridwidth = 1;
        constr.gridy++;
        constr.gridx = 0;
        marcaj = new JButton("<html><center>Marcaj<br>&nbsp;</center></html>");
        marcaj.addActionListener(new MarcajListener(this, rightCol));
        rightCol.add(marcaj, constr);

        constr.gridx++;
        preparare = new JButton("<html><center>Preparare<br>&nbsp;</center></html>");
        preparare.addActionListener(new PrepareListener(this, rightCol));
        rightCol.add(preparare, constr);

        constr.gridy++;
        constr.gridx = 0;
        retur = new JButton("<html><center>Retur<br>&nbsp;</center></html>");
        retur.addActionListener(new ReturListener(this));
        rightCol.add(retur, constr);

        constr.gridx++;
        transfer = new JButton("<html><center>Transfera<br>&nbsp;</center></html>");
        transfer.addActionListener(new TransferListener(this, this));
        rightCol.add(transfer, constr);

        // Retur starts disabled; enableReturn turns it on, and productSelected, clearService,
        // finishService and returnItem turn it off again.
        disableReturn();
        return rightCol;
    }

    private JPanel buildFirstCol() {
        JPanel firstCol = new JPanel(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        // Buttons stack vertically; when showProforma is off, every later button moves up one row.
        firstCol.setBorder(new TitledBorder(Strings.actiuni));
        constr.fill = GridBagConstraints.BOTH;
        constr.anchor = GridBagConstraints.CENTER;
        constr.insets = insets;
        constr.weightx = 1;
        constr.weighty = 1;
        constr.gridy = 0;
        JButton nota = new JButton("<html><center>Nota<br></center></html>");
        nota.addActionListener(new NotaListener(this, this));
        firstCol.add(nota, constr);
        if (AppConfig.getInstance().showProforma) {
            constr.gridy++;
            JButton proforma = new JButton("<html><center>Proforma<br></center></html>");
            proforma.addActionListener(new ProformaListener(this));
            firstCol.add(proforma, constr);
        }
        constr.gridy++;
        incasat = new JButton("<html><center>Incasat<br></center></html>");
        incasat.addActionListener(new IncasatListener(this));
        // Incasat starts disabled until saveOrder or refreshTableInfo finds an order ready for
        // payment.
        incasat.setEnabled(false);
        firstCol.add(incasat, constr);

        constr.gridy++;
        JButton mese = new JButton("<html><center>Mese<br></center></html>");
        mese.addActionListener(new MeseListener(this));
        firstCol.add(mese, constr);

        constr.gridy++;
        JButton logout = new JButton("<html><center>Logout<br></center></html>");
        logout.addActionListener(new LogoutListener(this));
        firstCol.add(logout, constr);
        return firstCol;
    }

    /**
     * Returns false and changes nothing when there is no order. Otherwise it prints the order,
     * enables incasat, disables marcaj unless keepMarcaj is set, persists when autoSave is on, and
     * returns true.
     */
    final boolean saveOrder(boolean chiudere) {
        if(order != null) {
            logic.printOrder(order, table, null);
            if(!config.keepMarcaj) {
                marcaj.setEnabled(false);
            }
            incasat.setEnabled(true);
            if(AppConfig.getInstance().autoSave) {
                logic.persistOrder(order, true); // Salvez comanda automatic.
            }
            // When chiudere is set the order is handed to main.finishOrder, and the service is
            // cleared only if printAfterSave is also on.
            if(chiudere) {
                main.finishOrder(order);
                if(AppConfig.getInstance().printAfterSave) {
	                clearService();
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Reads the total straight from the table model, so it must run after every change to the
     * rows, as returnItem and refreshTableInfo do.
     */
    final void updateTotal() {
        // Formatez totalul comenzii.
        total.setText(Amounts.formatTotal(tm.getTotal()));
    }

    /**
     * In order mode the label shows the zero quantity with the current product name, or an empty
     * name when produsCurent is null. In payment mode it shows tipPlata.label instead, and any
     * other kb_mode leaves the label untouched.
     */
    final void resetQuantity() {
        cantitateCurenta = 0;
        String quantity = truncFormat.format(cantitateCurenta);
        switch(kb_mode) {
        case 1:
            showQuantity(selectie, quantity);
            break;
        case 2:
            setQuantityLabel(selectie, quantity, tipPlata.label);
            break;
        }
    }

    /**
     * Unlike finishService, this hands the order to main.setActiveOrder rather than
     * main.showOrder.
     */
    final void clearService() {
        idServire = -1;
        main.setActiveOrder(order);
        disableReturn();
    }

    final void disableReturn() {
        retur.setEnabled(false);
    }

    private void showQuantity(JLabel label, String quantity) {
        String prodName = "";
        if (produsCurent != null) {
            prodName = produsCurent.getName();
        }
        setQuantityLabel(label, quantity, prodName);
    }

    /**
     * Example: quantity "2" and prodName "Tea" give the label text "2 * Tea".
     */
    static void setQuantityLabel(JLabel label, String quantity, String prodName) {
        label.setText(quantity + " * " + prodName);
    }

    private JPanel buildOrderPanel() {
        JPanel orderPanel = new JPanel(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.fill = GridBagConstraints.BOTH;
        constr.anchor = GridBagConstraints.CENTER;
        constr.insets = insets;
        constr.weightx = 1;
        constr.weighty = 1;

        tm = new OrderTableModel();
        final JTable tab = new JTable(tm);
        tab.addMouseListener(new TableMouseListener(this));
        // A single renderer instance is shared by every column present in the column model when
        // the loop below runs.
        OrderCellRenderer orderTableRenderer = new OrderCellRenderer(new RowFormatter(tm), tm);
        AlertLevel.configureColumns(tab, tm);
        AlertLevel.setRowHeight(tab, config.rowHeight);
        for (Enumeration e = tab.getColumnModel().getColumns(); e.hasMoreElements();) {
            ((TableColumn) e.nextElement()).setCellRenderer(orderTableRenderer);
        }
        
        constr.gridx = 0;
        constr.gridy = 0;
        constr.gridwidth = 2;
        JScrollPane scroll = new JScrollPane(tab);
        orderPanel.add(scroll, constr);
        constr.gridy = 1;
        constr.gridwidth = 2;
        constr.weighty = 0;
        constr.weightx = 1;
        constr.anchor = GridBagConstraints.EAST;
        JPanel sumarPanel = new JPanel(new GridBagLayout());
        GridBagConstraints sumarConstr = new GridBagConstraints();
        sumarConstr.anchor = GridBagConstraints.WEST;
        sumarConstr.fill = GridBagConstraints.NONE;
        sumarConstr.weighty = 1;
        sumarConstr.gridheight = 1;
        sumarConstr.gridwidth = 1;
        sumarConstr.insets = new Insets(2, 2, 2, 2);
        sumarConstr.gridy = 0;

        sumarConstr.weightx = 0;
        sumarConstr.gridx = 0;
        sumarPanel.add(new JLabel(Strings.total), sumarConstr);

        sumarConstr.gridx++;
        total = new JLabel("");
        sumarPanel.add(total, sumarConstr);

        // Kept in a field because refreshTableInfo refills its items through ViewManager for each
        // order.
        serviceChooser = new ServiceCombo(this);
        sumarConstr.gridx++;
        sumarPanel.add(ViewManager.getInstance().wrapComponent(serviceChooser, new ServiceChoiceListener(this, this)), sumarConstr);

        // An empty label with weightx 1 takes the spare width, keeping the total and service
        // controls packed to the left.
        sumarConstr.weightx = 1;
        sumarConstr.gridx++;
        sumarPanel.add(new JLabel(""), sumarConstr);

        // Titled border around the total and service controls.
        sumarPanel.setBorder(new TitledBorder("-"));
        orderPanel.add(sumarPanel, constr);
        return orderPanel;
    }

    /**
     * Two rows over columns 0 to 7; optional buttons turned off in config leave their grid cells
     * empty instead of shifting the rest.
     */
    private JPanel buildFirstRow() {
        JPanel firstRow = new JPanel(new GridBagLayout());
        GridBagConstraints constr = new GridBagConstraints();
        constr.fill = GridBagConstraints.BOTH;
        constr.anchor = GridBagConstraints.CENTER;
        constr.insets = insets;
        constr.weightx = 1;
        constr.weighty = 0;
        constr.gridheight = 1;
        constr.gridx = 0;
        constr.gridy = 0;
        ospatar = new JButton("");
        ospatar.setForeground(Color.RED);
        ospatar.setFont(new Font(null, Font.BOLD, config.fontSize));
        ospatar.addActionListener(new OspatarListener(this, this));
        firstRow.add(ospatar, constr);
        // The table label sits under the waiter button in column 0.
        constr.gridy = 1;
        tableNo = new JLabel("");
        firstRow.add(tableNo, constr);
        // gridy goes back to 0 for column 1, where the protocol box is placed only if showProtocol
        // is set.
        constr.gridy = 0;
        protocol = new JCheckBox(Strings.protocol);
        protocol.addActionListener(new ProtocolListener(this));
        constr.weighty = 0;
        constr.weightx = 1;
        if (AppConfig.getInstance().showProtocol) {
            constr.gridx = 1;
            firstRow.add(protocol, constr);
        }
        constr.gridx = 2;
        constr.gridy = 0;
        promoText = new JLabel("");
        promoText.setForeground(Color.RED);
        promoText.setFont(new Font(null, Font.BOLD, config.fontSize));
        firstRow.add(promoText, constr);
        constr.gridy = 1;
        clientText = new JLabel("");
        clientText.setForeground(Color.RED);
        clientText.setFont(new Font(null, Font.BOLD, config.fontSize));
        firstRow.add(clientText, constr);
        constr.gridheight = 1;
        if (AppConfig.getInstance().showTips) {
            constr.gridx = 3;
            constr.gridy = 0;
            JButton bacsis = new JButton(Strings.tips);
            bacsis.addActionListener(new TipsListener(this, this));
            firstRow.add(bacsis, constr);
        }

        if (AppConfig.getInstance().showPrice) {
            constr.gridx = 3;
            constr.gridy = 1;
            JButton price = new JButton(Strings.pret);
            price.addActionListener(new PriceListener(this, this));
            firstRow.add(price, constr);
        }

        constr.gridx = 4;
        constr.gridy = 0;
        JButton menu = new JButton(Strings.meniu);
        menu.addActionListener(new MenuListener(this));
        firstRow.add(menu, constr);
        // incarcaCasaButton is created only when ecrDriver is enabled and stays null otherwise.
        if (logic.ecrDriver.isEnabled()) {
            // The cash-register button goes under the menu button in column 4.
            constr.gridy++;
            incarcaCasaButton = new JButton(Strings.incarcaCasa);
            incarcaCasaButton.addActionListener(new IncarcaCasaListener(this, this));
            firstRow.add(incarcaCasaButton, constr);
        }

        constr.gridy = 0;
        constr.gridx = 5;
        JButton facturare = new JButton(Strings.factura);
        facturare.addActionListener(new FacturaListener(this, firstRow));
        firstRow.add(facturare, constr);
        constr.gridy = 1;
        constr.gridheight = 1;
        JButton client = new JButton(Strings.client);
        // One ClientDialog is built here and reused by its listener on every click.
        ClientDialog clientDialog = new ClientDialog();
        client.addActionListener(new ClientListener(this, clientDialog, this));
        firstRow.add(client, constr);
        constr.gridy = 0;
        constr.gridx = 6;
        constr.gridheight = 1;
        fidelitate = new JButton(Strings.fidelitate);
        fidelitate.addActionListener(new FidelitateListener(this));
        firstRow.add(fidelitate, constr);
        constr.gridy = 1;
        promotie = new JButton(Strings.promotie);
        promotie.addActionListener(new PromotieListener(this));
        firstRow.add(promotie, constr);
        constr.gridx = 7;
        constr.gridy = 0;
        servireButton = new JButton(Strings.servire);
        servireButton.addActionListener(new ServireListener(this));
        firstRow.add(servireButton, constr);
        constr.gridy = 1;
        // Initial caption; assignOrder and updatePlatouButton replace it as the platou flag
        // changes.
        platouButton = new JButton("<html><center>Platou start<br>&nbsp;</center></html>");
        platouButton.addActionListener(new PlatouListener(this));
        firstRow.add(platouButton, constr);
        return firstRow;
    }

    /**
     * Resets the platou state for the new table: the flag goes to false and platouId to -1, then
     * takes the order's id from logic when an order exists. table and waiter must be non-null,
     * since refreshTableInfo reads table.number and waiter.name.
     */
    public final void assignOrder(TableInfo table, Waiter waiter, Order order) {
        this.order = order;
        this.waiter = waiter;
        this.table = table;
        platou = false;
        platouId = -1;
        if(order != null) {
            platouId = logic.getPlatouId(order);
        }
        platouButton.setText(Strings.platouStart);
        refreshTableInfo(table, waiter);
    }

    private void refreshTableInfo(TableInfo table, Waiter waiterInfo) {
        ViewManager.getInstance().refresh();
        // With no order the label shows the current time in place of the order's start time.
        Date openTime = new Date();
        if(order != null) {
            openTime = new Date(order.getStartTime());
        }
        String timeString = Formatters.TIME_FORMAT.format(openTime);
        tableNo.setText(logic.getTableLabel(table.number, table.zone) + " (" + timeString + ")");
        ospatar.setText(waiterInfo.name);

        if (order != null) {
            // A laPlata order gets the same button states saveOrder leaves behind: incasat on, and
            // marcaj off unless keepMarcaj is set.
            if (order.isLaPlata()) {
                incasat.setEnabled(true);
                if(!config.keepMarcaj) {
                    marcaj.setEnabled(false);
                }
            } else {
                incasat.setEnabled(false);
                marcaj.setEnabled(true);
            }
            protocol.setSelected(order.isProtocol());
            updateProtocolColor();
            // Rows are reloaded from logic on each refresh rather than kept from the previous
            // table.
            tm.setEntries(logic.loadEntries(order.getId(), true, -1, new OrderFilter()));
            ViewManager.getInstance().setServiceItems(OrderRegistry.getInstance().getOrderServices(order.getId(), -1), serviceChooser);
        } else {
            // Comanda nu exista.
            incasat.setEnabled(false);
            marcaj.setEnabled(true);
            // A fresh table re-enables and clears the protocol and fidelitate controls and resets
            // the protocol color to black.
            protocol.setEnabled(true);
            fidelitate.setEnabled(true);
            protocol.setSelected(false);
            fidelitate.setSelected(false);
            protocol.setForeground(Color.BLACK);
            tm.clear();
        }
        updateTotal();
        updatePromoText();
        updateClientText();
    }

    /**
     * The label is blanked when there is no order or when no promotion matches the order's
     * promotion id.
     */
    final void updatePromoText() {
        if (order != null) {
            Promotion promo = PromotionRegistry.getInstance().getPromotion(order.getIdPromotie());
            if (promo != null) {
                promoText.setText(promo.getNume());
            } else {
                promoText.setText("");
            }
        } else {
            promoText.setText("");
        }
    }

    /**
     * Same pattern as updatePromoText: blank unless the order's client id resolves to a client.
     */
    final void updateClientText() {
        if (order != null) {
            Client client = ClientManager.getInstance().getClientById(order.getIdClient());
            if (client != null) {
                clientText.setText(client.toString());
            } else {
                clientText.setText("");
            }
        } else {
            clientText.setText("");
        }
    }

    /**
     * Reads order without a null check, so callers must have an order; refreshTableInfo calls it
     * only inside its order branch.
     */
    final void updateProtocolColor() {
        if (order.isProtocol()) {
            protocol.setForeground(ProtocolColors.PROTOCOL);
        } else {
        	protocol.setForeground(Color.BLACK);
        }
    }

    void markPaid() {
        // Optionally asks for a waiter login before closing the order.
        boolean authorized = false;
        if (AppConfig.getInstance().requirePaymentAuth) {
            if (WaiterLogin.getInstance().authenticate(AlertLevel.parentFrame, AppConfig.getInstance().authOptions) != null) {
                authorized = true;
            }
        } else {
            authorized = true;
        }
        // When authentication fails nothing is closed and the buttons keep their state.
        if (authorized) {
            // Persists here only when autoSave is off, because saveOrder already persisted the
            // order when it is on.
            if (!AppConfig.getInstance().autoSave) {
                logic.persistOrder(order, true);
            }
            logic.closeOrder(order, null);
            marcaj.setEnabled(true);
            incasat.setEnabled(false);
            // Clearing the order makes the next getOrCreateOrder call start a new one for the same
            // table.
            order = null;
            idServire = -1;
            ViewManager.getInstance().refresh();
        }
    }

    /**
     * Resets the service like clearService but calls main.showOrder instead of
     * main.setActiveOrder.
     */
    void finishService() {
        idServire = -1;
        main.showOrder(order);
        disableReturn();
    }

    /**
     * Creates the order on first use with the current table and waiter.id, then returns the same
     * instance until markPaid clears it.
     */
    Order getOrCreateOrder() {
        if (order == null) {
            order = logic.createOrder(table, waiter.id);
        }
        return order;
    }

    /**
     * Resets to an empty string, not null.
     */
    void clearPreparare() {
        preparareString = "";
    }

    /**
     * Example: with idServire 2 the caption shows logic.getServiceLabel(2) in bold red after the
     * word Servire; with -1 it shows only Servire.
     */
    void updateServireButton() {
        if (idServire != -1) {
            servireButton.setText("<html>Servire <strong><font color=\"red\">" + logic.getServiceLabel(idServire)
                    + "</font></strong></html>");
        } else {
            servireButton.setText("<html>Servire</html>");
        }
    }

    /**
     * The caption follows the platou flag: Platou gata in bold red while true, Platou start
     * otherwise.
     */
    void updatePlatouButton() {
        if (platou) {
            platouButton.setText("<html><strong><font color=\"red\">Platou gata</font></strong></html>");
        } else {
            platouButton.setText("<html>Platou start</html>");
        }
    }

    Vector getCategoriesRow() {
        // Uses the configured sections when there are any, otherwise the first level.
        if (sectiiNames.size() > 0) {
            return logic.getCategories(sectiiNames);
        }
        return logic.categoryTree.getLevel(1);
    }

    /**
     * Never returns null: a null selection, a selection that is not a Category, or an empty lookup
     * all yield an empty Vector, and each case is logged at debug level.
     */
    Vector getSubcategoriesRow(Object selection) {
        Vector rows = new Vector();
        if (selection != null) {
            if (selection instanceof Category) {
                Category category = (Category) selection;
                rows = ProductCatalog.getInstance().getSubcategories(category.id);
                if (rows.size() == 0) {
                    Logger.logDebug(this, "getSubcategoriesRow returned 0 for selection \"" + selection + "\"");
                }
            } else {
                Logger.logDebug(this, "getSubcategoriesRow class cast, received \"" + selection + "\"");
            }
        } else {
            Logger.logDebug(this, "getSubcategoriesRow selection is null");
        }
        return rows;
    }

    /**
     * Mirrors getSubcategoriesRow for products: only a Subcategory is looked up, and every other
     * case returns an empty Vector with a debug log.
     */
    Vector getProductsRow(Object selection) {
        Vector rows = new Vector();
        if (selection != null) {
            if (selection instanceof Subcategory) {
                Subcategory subcategory = (Subcategory) selection;
                rows = ProductCatalog.getInstance().getProducts(subcategory);
                if (rows.size() == 0) {
                    Logger.logDebug(this, "getProductsRow returned 0 for selection \"" + selection + "\"");
                }
            } else {
                Logger.logDebug(this, "getProductsRow class cast, received \"" + selection + "\"");
            }
        } else {
            Logger.logDebug(this, "getProductsRow selection is null");
        }
        return rows;
    }

    void productSelected(Object selection) {
        // In payment mode a tap is refused while an order is open; with no order the panel drops
        // back to order mode and clears the label first.
        if (kb_mode == 2) {
            if (order != null) {
                UiMessages.showWarning(this, "Finalizati modul de plata, apasand pe OK", Strings.nuPotContinua);
                return;
            }
            kb_mode = 1;
            showQuantity(selectie, "");
        }
        // Selecting the same product again increments its quantity.
        Product product = (Product) selection;
        // Example: tapping product A twice gives quantity 2, and then tapping B resets to 0 and
        // adds 1, giving 1. Equality goes through Product.equals.
        if (!product.equals(produsCurent)) {
            cantitateCurenta = 0;
        }
        produsCurent = product;
        entry = null;
        disableReturn();
        cantitateCurenta += 1.0;
        showQuantity(selectie, truncFormat.format(cantitateCurenta));
    }

    void returnItem() {
        // Acts only when returns are allowed and a positive quantity is pending; otherwise the
        // call does nothing, with no warning.
        if (config.allowReturn && cantitateCurenta > 0.0) {
            Waiter authorizer = null;
            if (config.requireReturnAuth) {
                authorizer = WaiterLogin.getInstance().authenticate(AlertLevel.parentFrame, AppConfig.getInstance().authOptions);
            }
            // Proceeds when authorization succeeded or is not required; a failed login falls
            // through to the warning below.
            if (authorizer != null || !config.requireReturnAuth) {
                // The returned quantity cannot exceed the ordered one.
                if (cantitateCurenta > entry.quantity) {
                    cantitateCurenta = entry.quantity;
                }
                // With no separate authorizer, the current waiter is recorded as the one approving
                // the return.
                if (authorizer == null) {
                    authorizer = waiter;
                }
                logic.returnEntry(order, entry, authorizer, "", cantitateCurenta, table);
                // The row is removed only when the return leaves its quantity at exactly zero; a
                // partial return keeps it with the reduced quantity.
                if (entry.quantity == 0.0) {
                    tm.removeEntry(entry);
                }
                tm.fireTableDataChanged();
                disableReturn();
                updateTotal();
                // Clearing the product makes resetQuantity show an empty name next to the zero
                // quantity.
                produsCurent = null;
                resetQuantity();
                return;
            }
            UiMessages.showWarning(this, "Utilizator sau parola incorecte", Strings.nuPotContinua);
        }
    }

    /**
     * Moves the order being transferred (Transfera) to the target table, unless that table has an
     * order of its own. Returns false when no transfer is pending.
     */
    public final boolean transferTo(TableInfo target) {
        if (transferSource == null) {
            return false;
        }
        // The pending transfer is cleared before the check, so a refused target still ends it, and
        // the method returns true in both branches.
        transferSource = null;
        if (order != null && OrderRegistry.getInstance().getOpenOrder(target.number) == null) {
            order.setTableId(target.number);
            // The order is persisted with its own laPlata flag, keeping its payment state on the
            // new table.
            logic.persistOrder(order, order.isLaPlata());
        } else {
            UiMessages.showWarning(this, "Masa " + target.name + " are deja o comanda", Strings.nuPotContinua);
        }
        return true;
    }

    /**
     * Counterpart of disableReturn.
     */
    void enableReturn() {
        retur.setEnabled(true);
    }

}
