/*
 * Serializable record for one exported order: a unique identifier, a location code, the Orders row
 * itself, a plati map from String keys to Double amounts, and the Sales rows of that order. Each
 * field has a plain getter and setter with no checks, so any of them may be null.
 */
package ro.prinezo.android.foodtablet;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class JsonExportBean implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private String uniqueOrderIdentifier;
    private String codLocatie;
    private Orders order;
    /**
     * Declared as HashMap rather than Map, so setPlati accepts only that concrete type.
     */
    private HashMap<String, Double> plati;
    private List<Sales> sales;

    public String getUniqueOrderIdentifier() {
        return uniqueOrderIdentifier;
    }

    public void setUniqueOrderIdentifier(String uniqueOrderIdentifier) {
        this.uniqueOrderIdentifier = uniqueOrderIdentifier;
    }

    public String getCodLocatie() {
        return codLocatie;
    }

    public void setCodLocatie(String codLocatie) {
        this.codLocatie = codLocatie;
    }

    public Orders getOrder() {
        return order;
    }

    public void setOrder(Orders order) {
        this.order = order;
    }

    public HashMap<String, Double> getPlati() {
        return plati;
    }

    public void setPlati(HashMap<String, Double> plati) {
        this.plati = plati;
    }

    public List<Sales> getSales() {
        return sales;
    }

    public void setSales(List<Sales> sales) {
        this.sales = sales;
    }

}
