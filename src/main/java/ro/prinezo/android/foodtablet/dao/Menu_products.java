package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.DbTable;

/**
 * A product that belongs to a menu.
 */
@DbTable(name = "menu_products")
public class Menu_products implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
}
