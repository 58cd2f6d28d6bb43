/*
 * Serializable bean for one exported sale line: material code, lot, quantity, unit, line type, VAT
 * quota, optional promotion name, and prices and values before and after discount.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.export;

import java.io.Serializable;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class ErpSapByRpssExportSaleItem implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Position of the line within its order, set by whoever builds the order.
     */
    private int index;

    private String sapMaterialCode;

    private String lot;

    /**
     * Quantity is a double, so fractional amounts can be stored.
     */
    private double qty;

    /**
     * Despite the name, this holds a whole ErpSapByRpssUnit object from the import side rather
     * than a plain code string.
     */
    private ErpSapByRpssUnit sapUnitCode;

    private ErpSapbyRpssLineTypeEnum lineType;

    /**
     * Nothing here checks that a line value equals price times quantity, or that the discount
     * equals the original value minus the discounted value. For example, a price of 10 with qty 2
     * needs the caller to set a value of 20 itself. All amounts are doubles and include VAT.
     */
    private double originalPricePerUnitWithVAT;
    private double originalValueWithVAT;
    private double discountedPricePerUnitWithVAT;
    private double discountedValueWithVAT;

    private double discountWithVAT;

    /**
     * The VAT quota is kept as text, exactly as the caller supplies it.
     */
    private String vatQuota;

    /**
     * Stays null unless a caller sets it.
     */
    private String appliedPromotionName;


    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getSapMaterialCode() {
        return sapMaterialCode;
    }

    public void setSapMaterialCode(String sapMaterialCode) {
        this.sapMaterialCode = sapMaterialCode;
    }

    public String getLot() {
        return lot;
    }

    public void setLot(String lot) {
        this.lot = lot;
    }

    public double getQty() {
        return qty;
    }

    public void setQty(double qty) {
        this.qty = qty;
    }

    public ErpSapByRpssUnit getSapUnitCode() {
        return sapUnitCode;
    }

    public void setSapUnitCode(ErpSapByRpssUnit sapUnitCode) {
        this.sapUnitCode = sapUnitCode;
    }

    public ErpSapbyRpssLineTypeEnum getLineType() {
        return lineType;
    }

    public void setLineType(ErpSapbyRpssLineTypeEnum lineType) {
        this.lineType = lineType;
    }

    public double getOriginalPricePerUnitWithVAT() {
        return originalPricePerUnitWithVAT;
    }

    public void setOriginalPricePerUnitWithVAT(double originalPricePerUnitWithVAT) {
        this.originalPricePerUnitWithVAT = originalPricePerUnitWithVAT;
    }

    public double getOriginalValueWithVAT() {
        return originalValueWithVAT;
    }

    public void setOriginalValueWithVAT(double originalValueWithVAT) {
        this.originalValueWithVAT = originalValueWithVAT;
    }

    public double getDiscountedPricePerUnitWithVAT() {
        return discountedPricePerUnitWithVAT;
    }

    public void setDiscountedPricePerUnitWithVAT(double discountedPricePerUnitWithVAT) {
        this.discountedPricePerUnitWithVAT = discountedPricePerUnitWithVAT;
    }

    public String getAppliedPromotionName() {
        return appliedPromotionName;
    }

    public void setAppliedPromotionName(String appliedPromotionName) {
        this.appliedPromotionName = appliedPromotionName;
    }

    public double getDiscountedValueWithVAT() {
        return discountedValueWithVAT;
    }

    public void setDiscountedValueWithVAT(double discountedValueWithVAT) {
        this.discountedValueWithVAT = discountedValueWithVAT;
    }

    public double getDiscountWithVAT() {
        return discountWithVAT;
    }

    public void setDiscountWithVAT(double discountWithVAT) {
        this.discountWithVAT = discountWithVAT;
    }

    public String getVatQuota() {
        return vatQuota;
    }

    public void setVatQuota(String vatQuota) {
        this.vatQuota = vatQuota;
    }
}
