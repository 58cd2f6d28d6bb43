/*
 * ORMLite row of product_attributes holding one nume/valoare string pair for a Produs, which is
 * stored by id and loaded in full on read.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A named attribute of a product and its value.
 */
@DatabaseTable(tableName = "product_attributes")
public class Product_attributes implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    /**
     * Not unique, so one product can carry several attribute rows.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
    @DatabaseField
    private String nume;
    @DatabaseField
    private String valoare;
}
