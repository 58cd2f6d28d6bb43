package ro.ixsanix.restaurant.modules.erpsapbyrpss.export;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A payment of an exported order.
 */
public class ErpSapByRpssExportPayment implements Serializable, ProguardKeepMethods, ProguardKeepNames {
}
