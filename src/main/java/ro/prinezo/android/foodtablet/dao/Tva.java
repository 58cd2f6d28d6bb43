/*
 * Maps one row of the "tva" table through ORMLite: a generated key, a rate value, a status flag
 * and a code string, all persisted. lastModified carries no annotation, so it lives only in memory
 * and in Java serialization.
 */
package ro.prinezo.android.foodtablet.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

@DatabaseTable(tableName = "tva")
public class Tva implements Serializable, ProguardKeepMethods, ProguardKeepNames{

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private double cota;

    @DatabaseField
    private boolean status;

    @DatabaseField
    private String cod_casa;

    private Date lastModified;

    public Tva() {
    }

    public Tva(double cota, boolean status, String cod_casa) {
        this.cota = cota;
        this.status = status;
        this.cod_casa = cod_casa;
    }

    /**
     * Builds an instance that carries only the key, leaving cota at 0.0, status false and cod_casa
     * null; the int is boxed into the Integer field.
     */
    public Tva(int id){
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getCota() {
        return cota;
    }

    public void setCota(double cota) {
        this.cota = cota;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public String getCod_casa() {
        return cod_casa;
    }

    public void setCod_casa(String cod_casa) {
        this.cod_casa = cod_casa;
    }

    /**
     * Prints only cota and cod_casa; the id, status and lastModified do not appear.
     */
    @Override
    public String toString() {
        return "Tva{" +
                "cota=" + cota +
                ", cod_casa='" + cod_casa + '\'' +
                '}';
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }
}
