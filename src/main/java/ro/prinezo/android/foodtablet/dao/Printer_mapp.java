/*
 * ORMLite row of printer_mapp pairing a Location, stored by id and loaded in full on read, with a
 * printer string.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * The printer that a location's orders are sent to.
 */
@DatabaseTable(tableName = "printer_mapp")
public class Printer_mapp implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Location id_location;
    /**
     * Stored as given, in a plain string column.
     */
    @DatabaseField
    private String printer;
}
