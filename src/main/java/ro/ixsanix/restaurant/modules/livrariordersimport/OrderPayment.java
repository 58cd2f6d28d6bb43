package ro.ixsanix.restaurant.modules.livrariordersimport;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A payment recorded on an imported order. Order only carries these in its lists; nothing reads their members, so the JSON
 * members of each element are skipped on reading.
 */
public class OrderPayment implements Serializable, ProguardKeepMethods, ProguardKeepNames {
}
