/*
 * ORMLite row of mod_preparare_mapping pairing a Produs, stored by id and loaded in full on read,
 * with one mod_preparare string; a product can have several rows.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A way of preparing that a product may be ordered with.
 */
@DatabaseTable(tableName = "mod_preparare_mapping")
public class Mod_preparare_mapping implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
    /**
     * Stored as given, in a plain string column.
     */
    @DatabaseField
    private String mod_preparare;
}
