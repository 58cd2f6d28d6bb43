/*
 * Mutable serializable bean for one exported order, holding its sale items, its payments, a map of
 * named sums, the cui, the close date and the order UUID.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.export;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssExportOrder implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Returns the live list, so callers fill the sale items in place.
     */
    public List<ErpSapByRpssExportSaleItem> getSaleItems() {
        return saleItems;
    }

    /**
     * Both lists start empty rather than null, so getters return an empty list until a setter
     * replaces it.
     */
    private List<ErpSapByRpssExportSaleItem> saleItems = new ArrayList<>();
    private List<ErpSapByRpssExportPayment> payments = new ArrayList<>();

    /**
     * Named totals can only be replaced as a whole through setSumms; nothing here reads them.
     */
    private Map<String, Double> summs = new HashMap<>();


    /**
     * These three fields are package-private, so classes in this package can reach them directly,
     * without the accessors.
     */
    String cui;
    Date closeDate;
    UUID orderUUID;

    public List<ErpSapByRpssExportPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<ErpSapByRpssExportPayment> payments) {
        this.payments = payments;
    }

    public String getCui() {
        return cui;
    }

    public void setCui(String cui) {
        this.cui = cui;
    }

    public void setCloseDate(Date closeDate) {
        this.closeDate = closeDate;
    }

    public UUID getOrderUUID() {
        return orderUUID;
    }

    public void setOrderUUID(UUID orderUUID) {
        this.orderUUID = orderUUID;
    }

    public void setSumms(Map<String, Double> summs) {
        this.summs = summs;
    }

}
