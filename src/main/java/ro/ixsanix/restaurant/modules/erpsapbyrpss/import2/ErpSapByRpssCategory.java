package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssCategory implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * The defaults fill a category that the payload leaves out; upper-case names match the
     * incoming keys.
     */
    private String CATEGORY_CODE = "L001";

    private String CATEGORY_NAME = "Grup de materiale produse comerciale";


    public String getCATEGORY_CODE() {
        return CATEGORY_CODE;
    }

    public void setCATEGORY_CODE(String CATEGORY_CODE) {
        this.CATEGORY_CODE = CATEGORY_CODE;
    }

    public String getCATEGORY_NAME() {
        return CATEGORY_NAME;
    }

    public void setCATEGORY_NAME(String CATEGORY_NAME) {
        this.CATEGORY_NAME = CATEGORY_NAME;
    }

    }
