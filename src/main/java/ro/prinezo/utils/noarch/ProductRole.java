package ro.prinezo.utils.noarch;

/**
 * Where a product is sold.
 */
public enum ProductRole {
    MenuSale, SingleProductSalePOS, DeverTopMenu, DeverTopDelivery
}
