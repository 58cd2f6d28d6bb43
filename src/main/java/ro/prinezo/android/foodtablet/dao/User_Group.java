/*
 * ORMLite row of user_group giving a User, stored by id and loaded in full on read, a group name
 * in nume.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * A group that a user belongs to.
 */
@DatabaseTable(tableName = "user_group")
public class User_Group implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    /**
     * Not unique, so a user may have several group rows.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private User id_user;
    @DatabaseField
    private String nume;
}
