package ro.ixsanix.restaurant.modules.livrariordersimport;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A fiscal receipt printed for an imported order. Order only carries these in its lists; nothing reads their members, so the JSON
 * members of each element are skipped on reading.
 */
public class FiscalReceiptInfo implements Serializable, ProguardKeepMethods, ProguardKeepNames {
}
