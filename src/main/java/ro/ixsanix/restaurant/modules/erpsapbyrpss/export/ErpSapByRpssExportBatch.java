/*
 * Mutable serializable bean grouping the export orders sent for one store and point of sale, along
 * with an export date and a session id.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.export;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssExportBatch implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Starts as an empty list and the getter returns the live list, so callers can add orders in
     * place; only setOrders(null) makes it null.
     */
    private List<ErpSapByRpssExportOrder> orders = new ArrayList<>();

    private String store;
    private String pos;
    private Date exportDate;

    /**
     * Has a setter but no getter here, yet it still forms part of the serialized state.
     */
    private UUID sessionId;

    public List<ErpSapByRpssExportOrder> getOrders() {
        return orders;
    }
    public void setOrders(List<ErpSapByRpssExportOrder> orders) {
        this.orders = orders;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public Date getExportDate() {
        return exportDate;
    }

    /**
     * The Date is kept by reference, so later changes to the caller's object also show up here.
     */
    public void setExportDate(Date exportDate) {
        this.exportDate = exportDate;
    }

    public void setSessionId(UUID sessionId) {
        this.sessionId = sessionId;
    }

}
