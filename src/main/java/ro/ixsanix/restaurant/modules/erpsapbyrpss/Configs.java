/*
 * Serializable holder for import and export settings: maps keyed by string, a date pattern and a
 * name template. It exposes only importMaterialsUrls and the template through getters.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss;

import java.io.Serializable;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.Map;

import ro.ixsanix.restaurant.modules.onlineshopproductsimport.ProductTypeIndication;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

public class Configs implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Shared static pattern that separates every date unit with underscores and ends in
     * milliseconds; any code can reassign it.
     */
    public static String gsonDateFormat = "yyyy_MM_dd_HH_mm_ss_SSS";
    private Map<String, ProductTypeIndication> addProductOnTheFlyIfCodeNotFound = new HashMap<String, ProductTypeIndication>();
    private Map<String, String> pushFeedbackUrls = new Hashtable<String, String>();
    private Map<String, String> locationsPerAlias = new HashMap<String, String>();

    public Map<String, String> getImportMaterialsUrls() {
        return importMaterialsUrls;
    }

    /**
     * Wrapping a LinkedHashMap in a synchronized map keeps insertion order and locks single calls,
     * but iterating the map still needs a manual lock on it.
     */
    private Map<String, String> paymentDetailsToPaymentTypeRemapping = Collections.synchronizedMap(new LinkedHashMap<>());
    private Map<String, String> importMaterialsUrls = Collections.synchronizedMap(new LinkedHashMap<>());

    /**
     * Default template whose #{name} and #{vat} markers are substituted elsewhere.
     */
    private String newCategoryNameFormat = "#{name}-#{vat}";

    public String getNewCategoryNameFormat() {
        return newCategoryNameFormat;
    }
}
