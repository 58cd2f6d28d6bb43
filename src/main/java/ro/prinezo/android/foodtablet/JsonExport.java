/*
 * Serializable holder for one export batch: the export time, the first and last order dates, and
 * the list of exported order records, each a JsonExportBean, all kept behind plain getters and
 * setters with no checks.
 */
package ro.prinezo.android.foodtablet;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class JsonExport implements Serializable,ProguardKeepMethods,ProguardKeepNames {

    private Date dataExport;
    private Date firstOrder;
    private Date lastOrder;
    /**
     * The setter stores the given list itself, not a copy, so later changes to that list show
     * through getOrders.
     */
    private List<JsonExportBean> orders;

    public Date getDataExport() {
        return dataExport;
    }

    public void setDataExport(Date dataExport) {
        this.dataExport = dataExport;
    }

    public Date getFirstOrder() {
        return firstOrder;
    }

    public void setFirstOrder(Date firstOrder) {
        this.firstOrder = firstOrder;
    }

    public Date getLastOrder() {
        return lastOrder;
    }

    public void setLastOrder(Date lastOrder) {
        this.lastOrder = lastOrder;
    }

    public List<JsonExportBean> getOrders() {
        return orders;
    }

    public void setOrders(List<JsonExportBean> orders) {
        this.orders = orders;
    }


}
