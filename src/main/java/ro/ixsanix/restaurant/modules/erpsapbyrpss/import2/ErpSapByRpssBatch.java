package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.Serializable;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * Import payload whose field names match the upper-case keys of the incoming data, so renaming a
 * field breaks mapping.
 */
public class ErpSapByRpssBatch implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * A fixed storage location code is used unless the incoming data overrides it.
     */
    private String LOC_DEPOZITARE = "1650";
    /**
     * The lists have no default and stay null when the payload omits them; callers must check for
     * null.
     */
    private List<ErpSapByRpssProduct> PRODUCTS;
    private List<ErpSapByRpssUnit> PRODUCT_UNITS;
    private List<ErpSapByRpssCategory> PRODUCT_CATS;

    /**
     * The misspelled name PROUDUCT_TYPES must stay as is, because it is the key that gets mapped.
     */
    private List<ErpSapByRpssProductType> PROUDUCT_TYPES;

    public String getLOC_DEPOZITARE() {
        return LOC_DEPOZITARE;
    }

    public void setLOC_DEPOZITARE(String LOC_DEPOZITARE) {
        this.LOC_DEPOZITARE = LOC_DEPOZITARE;
    }

    public List<ErpSapByRpssProduct> getPRODUCTS() {
        return PRODUCTS;
    }

    public void setPRODUCTS(List<ErpSapByRpssProduct> PRODUCTS) {
        this.PRODUCTS = PRODUCTS;
    }

    public List<ErpSapByRpssUnit> getPRODUCT_UNITS() {
        return PRODUCT_UNITS;
    }

    public void setPRODUCT_UNITS(List<ErpSapByRpssUnit> PRODUCT_UNITS) {
        this.PRODUCT_UNITS = PRODUCT_UNITS;
    }

    public List<ErpSapByRpssCategory> getPRODUCT_CATS() {
        return PRODUCT_CATS;
    }

    public void setPRODUCT_CATS(List<ErpSapByRpssCategory> PRODUCT_CATS) {
        this.PRODUCT_CATS = PRODUCT_CATS;
    }

    public List<ErpSapByRpssProductType> getPROUDUCT_TYPES() {
        return PROUDUCT_TYPES;
    }

    public void setPROUDUCT_TYPES(List<ErpSapByRpssProductType> PROUDUCT_TYPES) {
        this.PROUDUCT_TYPES = PROUDUCT_TYPES;
    }
}
