/*
 * Maps one row of the "table" database table through ORMLite annotations: a generated integer key,
 * a name, a status flag, a creation date and a link to a Location row. When ORMLite reads a row,
 * it fills the fields by reflection through the no-argument constructor. Because of
 * foreignAutoRefresh, it also loads the linked Location.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

@DatabaseTable(tableName = "table")
public class Table implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Column name ORMLite gives the foreign id_location field by appending "_id" to the field
     * name; query builders can use it to filter tables by location.
     */
    public static final String LOCATION_FIELD = "id_location_id";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private String nume;

    @DatabaseField
    private boolean status;

    @DatabaseField
    private Date data_creare;

    /**
     * Only the Location's id is stored in this row; on each read ORMLite queries the location
     * again to fill its other fields.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Location id_location;

    public Table() {
    }

    /**
     * The id stays null here and is assigned by the database when the row is created.
     */
    public Table(String nume, boolean status, Date data_creare, Location id_location) {
        this.nume = nume;
        this.status = status;
        this.data_creare = data_creare;
        this.id_location = id_location;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNume() {
        return nume;
    }

    public void setNume(String nume) {
        this.nume = nume;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Date getData_creare() {
        return data_creare;
    }

    public void setData_creare(Date data_creare) {
        this.data_creare = data_creare;
    }

    public Location getId_location() {
        return id_location;
    }

    public void setId_location(Location id_location) {
        this.id_location = id_location;
    }

    @Override
    public String toString() {
        return "TableConf{" +
                "nume='" + nume + '\'' +
                ", id_location=" + id_location +
                '}';
    }
}
