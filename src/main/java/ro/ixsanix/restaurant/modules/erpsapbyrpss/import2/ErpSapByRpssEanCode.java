package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssEanCode implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * The default is a placeholder barcode used when the payload carries none.
     */
    private String BAR_CODE_EAN13 = "30345678901234";
    private String BAR_CODE_UNIT = "BUC";
    /**
     * Conversion factor from the main to the secondary unit of measure; the default of 1 means the
     * two units are equal.
     */
    private int MAIN_TO_SEC_UM = 1;

    public String getBAR_CODE_EAN13() {
        return BAR_CODE_EAN13;
    }

    public void setBAR_CODE_EAN13(String BAR_CODE_EAN13) {
        this.BAR_CODE_EAN13 = BAR_CODE_EAN13;
    }

    public String getBAR_CODE_UNIT() {
        return BAR_CODE_UNIT;
    }

    public void setBAR_CODE_UNIT(String BAR_CODE_UNIT) {
        this.BAR_CODE_UNIT = BAR_CODE_UNIT;
    }

    public int getMAIN_TO_SEC_UM() {
        return MAIN_TO_SEC_UM;
    }

    public void setMAIN_TO_SEC_UM(int MAIN_TO_SEC_UM) {
        this.MAIN_TO_SEC_UM = MAIN_TO_SEC_UM;
    }
}
