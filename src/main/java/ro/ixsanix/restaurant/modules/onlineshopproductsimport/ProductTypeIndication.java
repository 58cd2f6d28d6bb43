package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

/**
 * What kind of product an imported code stands for: merchandise, finished product or service.
 */
public enum ProductTypeIndication {
    /**
     * valueOf and name() use these exact spellings, so renaming a constant changes both.
     */
    MARFA, PRODUS_FINIT, SERVICIU
}
