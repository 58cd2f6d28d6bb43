/*
 * ORMLite row of promotion_items linking a Promotions to a Produs; both are stored by id and
 * refreshed into full objects when a row is read.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A product that a promotion applies to.
 */
@DatabaseTable(tableName = "promotion_items")
public class Promotion_items implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Generated by the database on insert.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Promotions id_promo;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
}
