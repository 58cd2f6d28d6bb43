/*
 * Maps one row of the "useri" table through ORMLite: a login name, a colour, a full name, a
 * password, three code strings and a retur flag, with a generated integer key. The user's group
 * rows arrive through a lazily read foreign collection, which getUserGroups copies into a plain
 * list. lastModified carries no annotation, so it is neither stored nor read. The transient
 * collection does not survive Java serialization.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

@DatabaseTable(tableName = "useri")
public class User implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column name matching the nume_prenume field, for ordering or filtering users by full name in
     * ORMLite queries without a hard-coded string.
     */
    public static final String NUME_PRENUME_FIELD_NAME = "nume_prenume";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String login_name;

    @DatabaseField
    private Integer color;

    @DatabaseField
    private String nume_prenume;

    @DatabaseField
    private String parola;

    @DatabaseField
    private String cod_autentificare1;

    @DatabaseField
    private String cod_autentificare2;

    @DatabaseField
    private String cod_autentificare3;

    @DatabaseField
    private boolean retur;

    private Date lastModified;

    /**
     * The user's groups (user_group rows), read lazily from the database; null for a user that was
     * not read from it.
     */
    @ForeignCollectionField
    private transient ForeignCollection<User_Group> userGroups;

    public User() {
    }

    /**
     * Argument order differs from assignment order: retur is the fifth argument, before the three
     * codes. The id stays null until the database assigns it on create.
     */
    public User(String login_name, Integer color, String nume_prenume, String parola, boolean retur, String cod_autentificare1, String cod_autentificare2, String cod_autentificare3) {
        this.login_name = login_name;
        this.color = color;
        this.nume_prenume = nume_prenume;
        this.parola = parola;
        this.cod_autentificare1 = cod_autentificare1;
        this.cod_autentificare2 = cod_autentificare2;
        this.cod_autentificare3 = cod_autentificare3;
        this.retur = retur;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }

    public String getNume_prenume() {
        return nume_prenume;
    }

    public void setNume_prenume(String nume_prenume) {
        this.nume_prenume = nume_prenume;
    }

    public String getParola() {
        return parola;
    }

    public void setParola(String parola) {
        this.parola = parola;
    }

    public String getCod_autentificare1() {
        return cod_autentificare1;
    }

    public void setCod_autentificare1(String cod_autentificare1) {
        this.cod_autentificare1 = cod_autentificare1;
    }

    public String getCod_autentificare2() {
        return cod_autentificare2;
    }

    public void setCod_autentificare2(String cod_autentificare2) {
        this.cod_autentificare2 = cod_autentificare2;
    }

    public String getCod_autentificare3() {
        return cod_autentificare3;
    }

    public void setCod_autentificare3(String cod_autentificare3) {
        this.cod_autentificare3 = cod_autentificare3;
    }

    public boolean isRetur() {
        return retur;
    }

    public void setRetur(boolean retur) {
        this.retur = retur;
    }

    /**
     * Iterates the foreign collection once and copies each row into a new ArrayList, so callers
     * get a detached snapshot. For a lazy collection, that iteration runs a database query on
     * every call. A deserialized user has a null collection because the field is transient, and so
     * gets an empty list here.
     */
    public List<User_Group> getUserGroups() {
        List<User_Group> groups = new ArrayList<>();
        if (userGroups != null) {
            for (User_Group userGroup : userGroups) {
                groups.add(userGroup);
            }
        }
        return groups;
    }

    /**
     * Leaves out id, color, retur and the groups, so printing a user never iterates the lazy
     * collection.
     */
    @Override
    public String toString() {
        return "User{" +
                "login_name='" + login_name + '\'' +
                ", nume_prenume='" + nume_prenume + '\'' +
                ", parola='" + parola + '\'' +
                ", cod_autentificare1='" + cod_autentificare1 + '\'' +
                ", cod_autentificare2='" + cod_autentificare2 + '\'' +
                ", cod_autentificare3='" + cod_autentificare3 + '\'' +
                '}';
    }

    /**
     * Since the field is not a database column, a user read from the table has null here until a
     * caller sets it.
     */
    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
