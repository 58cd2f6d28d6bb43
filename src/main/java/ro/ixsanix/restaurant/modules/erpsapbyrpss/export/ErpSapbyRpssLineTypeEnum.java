package ro.ixsanix.restaurant.modules.erpsapbyrpss.export;

/**
 * The kind of an exported sale line.
 */
public enum ErpSapbyRpssLineTypeEnum {
}
