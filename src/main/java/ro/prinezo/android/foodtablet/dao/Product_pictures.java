/*
 * ORMLite row of product_pictures linking a Produs to a Files entry; both are stored by id and
 * loaded in full whenever the row is read.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A picture of a product: one row per product and file.
 */
@DatabaseTable(tableName = "product_pictures")
public class Product_pictures implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
    /**
     * One row per picture, so several rows may share a product.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
}
