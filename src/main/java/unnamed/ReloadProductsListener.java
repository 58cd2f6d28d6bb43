package unnamed;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.sql.SQLException;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.nativeonline.gui.NativeOnlineMain;
import ro.prinezo.utils.noarch.Logger;

/**
 * "Reincarca produse": reads the products again from the catalogue, tells the catalogue's listeners
 * to reload them (as the ERP import does after changing them) and says so in the message area.
 */
public final class ReloadProductsListener implements ActionListener {

    private final NativeOnlineMain main;

    public ReloadProductsListener(NativeOnlineMain main) {
        this.main = main;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        String text;
        try {
            // Counting first means a database failure skips both notifications and only the error
            // is reported.
            int count = NomenclatureLogic.getInstance().getProducts().size();
            // Both sets of listeners get the same code 2.
            RestLogic.getInstance().notifyListeners(2);
            NomenclatureLogic.getInstance().notifyListeners(2);
            text = "Produse reincarcate: " + count;
        } catch (SQLException ex) {
            Logger.logException(this, ex);
            text = "Produsele nu au putut fi reincarcate: " + ex.getMessage();
        }
        // Written in both cases: the count on success, the failure's message otherwise.
        NativeOnlineMain.getMessages(main).append(text + "\n");
    }
}
