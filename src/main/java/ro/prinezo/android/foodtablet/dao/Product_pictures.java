package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.DbTable;

/**
 * A picture of a product: one row per product and file.
 */
@DbTable(name = "product_pictures")
public class Product_pictures implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Files id_file;
}
