package ro.ixsanix.restaurant.gui.erpsales;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

/**
 * The ERP-sales form that erpsales.Module offers as the "Livrari" tab: the delivery screen with the
 * options that module sets.
 */
public class ErpMainPanel extends LivrariMainPanel {
}
