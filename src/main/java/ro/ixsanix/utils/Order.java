package ro.ixsanix.utils;

import java.util.Vector;

import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Table;
import ro.prinezo.android.foodtablet.dao.User;
import unnamed.PaymentInfo;

/**
 * An order of the touch screen: a row of the orders table, with the lines marked since it was last
 * saved (entries), the payment chosen at the pad and the tip, which are kept only on screen.
 */
public class Order extends Orders {
    /**
     * transient: Java serialization and Gson skip these three members.
     */
    public transient Vector entries = new Vector();
    public transient PaymentInfo payment;
    public transient double tips;

    public long getStartTime() {
        // With no start date yet, this returns the current time, so the value changes on every
        // call.
        return getStart_date() == null ? System.currentTimeMillis() : getStart_date().getTime();
    }

    public boolean isLaPlata() {
        return getStatus_comanda() == Enums.status_comanda.LaPlata;
    }

    public int getIdPromotie() {
        // -1 when there is no promotion or its id is unset; the null checks also prevent unboxing
        // a null Integer.
        return getId_promoO() == null || getId_promoO().getId() == null ? -1 : getId_promoO().getId();
    }

    public int getIdClient() {
        // -1 when there is no client or its id is unset.
        return getId_client() == null || getId_client().getId() == null ? -1 : getId_client().getId();
    }

    public void setWaiterId(int id) {
        // The User carries only the id; that is all the reference needs.
        User user = new User();
        user.setId(id);
        setId_user(user);
    }

    public void setTableId(int id) {
        Table table = new Table();
        table.setId(id);
        setId_table(table);
    }

    public void setClientId(int id) {
        Clients client = new Clients();
        client.setId(id);
        setId_client(client);
    }
}
