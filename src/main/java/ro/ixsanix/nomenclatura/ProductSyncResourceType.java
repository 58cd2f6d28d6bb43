package ro.ixsanix.nomenclatura;

/**
 * What a code of an outside system stands for in the product_sync table.
 */
public enum ProductSyncResourceType {
    /**
     * Reordering these constants changes their ordinal() values.
     */
    PRODUCT, CATEGORY
}
