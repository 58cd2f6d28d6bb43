/*
 * ORMLite row of menu_products tying one Menus to one Produs; both references are stored by id and
 * loaded as full objects whenever a row is read.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A product that belongs to a menu.
 */
@DatabaseTable(tableName = "menu_products")
public class Menu_products implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Assigned by the database on insert.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
}
