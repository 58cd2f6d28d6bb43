/*
 * Holds one client's personal data (name parts, id references, birth data, sync code and flags) on
 * top of the fields Client keeps, plus a lowercase "lastname firstname" key that the full
 * constructor and the two name setters refresh. Instances sort case-insensitively by last name,
 * then first name. equals and hashCode use the same subset of fields. toJson opens a JSON object
 * and calls toJsonBody, which writes each field under a numeric index through a FieldNameWriter
 * and then lets toJsonBodyClient add the base fields. fromJson turns each key back into an index
 * with a FieldIndexReader, and fromJsonField assigns the matching field, passing unknown indices
 * to fromJsonFieldClient.
 */
package ro.ixsanix.clienti;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Comparator;
import java.util.Date;

import ro.ixsanix.utils.Client;
import ro.prinezo.utils.noarch.ExportedByXml;

import unnamed.FullNameHolder;
import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/**
 * Comparable is used raw, so compareTo receives Object and must cast it.
 */
public class ClientPersFizica extends Client implements FullNameHolder, Comparable, ExportedByXml {

    private int idPersFizica; // id-ul persoanei fizice
    private int idBuletin; // referinta la id buletin
    private int idPassport; // referinta la id pasaport
    private String firstname; // prenumele persoanei fizice
    private String lastname; // numele pers fizice
    private int idPersJuridica; // referinta la id pers juridica
    private String loculNasterii;
    private String cetatenie;
    private String nationalitate;
    /**
     * Derived search key. It stays null after the no-argument constructor until a name setter
     * runs. fromJson can also overwrite it with whatever the JSON holds under index 540.
     */
    private String fullNameLowerCase;
    private String codSyncPersFizica;
    private String observatii;
    private boolean mustSync;

    private Date dataNasterii;
    private Date dataNumelui;

    private int externalId;

    /**
     * Starts true and has no setter; within this class only fromJsonField, under index 137,
     * changes it.
     */
    private boolean discount = true;

    /**
     * Leaves every field at its default, with fullNameLowerCase null and discount true, so
     * fromJson or the setters must fill the record.
     */
    public ClientPersFizica() {
    }

    public ClientPersFizica(final int id, final int idPersFizica, final int idBuletin, final int idPassport, final String firstname,
            final String lastname, final String cod, final String descriere, final int tipClient, final int idPersJuridica,
            final String strada, final String nr, final String bloc, final String scara, final String oras, final String loculNasterii,
            final String cetatenie, final String nationalitate, final Date dataNasterii, final Timestamp dataUltimului) {

        // The address, code, description, type and timestamp values go to Client along with a
        // fixed type constant; only the remaining arguments are kept in this class.
        super(id, cod, descriere, tipClient, strada, nr, bloc, scara, oras, dataUltimului, TIP_PERSOANA_FIZICA);
        this.idPersFizica = idPersFizica;
        this.idBuletin = idBuletin;
        this.idPassport = idPassport;
        this.firstname = firstname;
        this.lastname = lastname;
        this.idPersJuridica = idPersJuridica;
        this.loculNasterii = loculNasterii;
        this.cetatenie = cetatenie;
        this.nationalitate = nationalitate;
        this.dataNasterii = dataNasterii;
        // Computed from toString(), which is "lastname firstname", here and in setFirstname and
        // setLastname. A null name turns into the text "null" here, e.g. lastname null and
        // firstname "Ana" give "null ana".
        this.fullNameLowerCase = toString().toLowerCase();
    }

    public int getExternalId() {
        return externalId;
    }

    public void setExternalId(final int externalId) {
        this.externalId = externalId;
    }

    public Date getDataNasterii() {
        return this.dataNasterii;
    }

    public void setDataNasterii(final Date newDate) {
        this.dataNasterii = newDate;
    }

    public String getCetatenie() {
        return this.cetatenie;
    }

    public void setCetatenie(final String newCetatenie) {
        this.cetatenie = newCetatenie;
    }

    public String getLoculNasterii() {
        return this.loculNasterii;
    }

    public void setLoculNasterii(final String newLocul) {
        this.loculNasterii = newLocul;
    }

    public String getNationalitate() {
        return this.nationalitate;
    }

    public void setNationalitate(final String newNatio) {
        this.nationalitate = newNatio;
    }

    public int getIdPersJuridica() {
        return this.idPersJuridica;
    }

    public void setIdPersJuridica(final int newIdJuridica) {
        this.idPersJuridica = newIdJuridica;
    }

    public String getFirstname() {
        return this.firstname;
    }

    /**
     * Both name setters recompute fullNameLowerCase. Assigning firstname or lastname any other
     * way, as fromJsonField does, leaves the key as it was.
     */
    public void setFirstname(final String newFirstname) {
        this.firstname = newFirstname;
        this.fullNameLowerCase = toString().toLowerCase();
    }

    public int getIdBuletin() {
        return this.idBuletin;
    }

    public void setIdBuletin(int newIdBuletin) {
        this.idBuletin = newIdBuletin;
    }

    public int getIdPassport() {
        return this.idPassport;
    }

    public void setIdPassport(int newIdPassport) {
        this.idPassport = newIdPassport;
    }

    public String getLastname() {
        return this.lastname;
    }

    public void setLastname(String lastname) {
        this.lastname = lastname;
        this.fullNameLowerCase = toString().toLowerCase();
    }

    /**
     * Joins the two parts with a single space. A missing part prints as the text null, so a record
     * with neither name prints "null null".
     */
    @Override
    public String toString() {
        return this.lastname + ' ' + this.firstname;
    }

    public int getIdPersFizica() {
        return this.idPersFizica;
    }

    public void setIdPersFizica(final int pid) {
        this.idPersFizica = pid;
    }

    /**
     * A non-ClientPersFizica argument throws ClassCastException, and a null argument throws
     * NullPointerException at the getLastname call. Last names that differ only in case, such as
     * "Dan" and "dan", compare as 0, so the first names decide.
     */
    @Override
    public int compareTo(Object o) {
        final ClientPersFizica fizica = (ClientPersFizica) o;
        // a missing name sorts first
        final Comparator<String> names = Comparator.nullsFirst(String.CASE_INSENSITIVE_ORDER);
        int compare;
        if((compare = names.compare(getLastname(), fizica.getLastname())) != 0) {
            return compare;
        } else {
            return names.compare(getFirstname(), fizica.getFirstname());
        }
    }

    @Override
    public String getFullNameLowerCase() {
        return fullNameLowerCase;
    }

    public boolean isDiscount() {
        return discount;
    }

    public String getCodSyncPersFizica() {
        return codSyncPersFizica;
    }

    public void setCodSyncPersFizica(String codSyncPersFizica) {
        this.codSyncPersFizica = codSyncPersFizica;
    }

    public Date getDataNumelui() {
        return dataNumelui;
    }

    public void setDataNumelui(Date dataNumelui) {
        this.dataNumelui = dataNumelui;
    }

    public String getObservatii() {
        return observatii;
    }

    public void setObservatii(String observatii) {
        this.observatii = observatii;
    }

    public boolean isMustSync() {
        return mustSync;
    }

    public void setMustSync(boolean mustSync) {
        this.mustSync = mustSync;
    }

    /**
     * Requires the exact same runtime class and Client-level equality. It then compares ids,
     * external id, discount, names, birth place, citizenship, nationality, sync code and birth
     * date. idBuletin, idPassport, observatii, dataNumelui, mustSync and fullNameLowerCase play no
     * part, so records that differ only in those fields are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;

        ClientPersFizica fizica = (ClientPersFizica) o;

        if (idPersFizica != fizica.idPersFizica) return false;
        if (idPersJuridica != fizica.idPersJuridica) return false;
        if (externalId != fizica.externalId) return false;
        if (discount != fizica.discount) return false;
        if (firstname != null ? !firstname.equals(fizica.firstname) : fizica.firstname != null) return false;
        if (lastname != null ? !lastname.equals(fizica.lastname) : fizica.lastname != null) return false;
        if (loculNasterii != null ? !loculNasterii.equals(fizica.loculNasterii) : fizica.loculNasterii != null)
            return false;
        if (cetatenie != null ? !cetatenie.equals(fizica.cetatenie) : fizica.cetatenie != null) return false;
        if (nationalitate != null ? !nationalitate.equals(fizica.nationalitate) : fizica.nationalitate != null)
            return false;
        if (codSyncPersFizica != null ? !codSyncPersFizica.equals(fizica.codSyncPersFizica) : fizica.codSyncPersFizica != null)
            return false;
        // String-valued fields compare by value, and a null matches only a null.
        return dataNasterii != null ? dataNasterii.equals(fizica.dataNasterii) : fizica.dataNasterii == null;

    }

    @Override
    public int hashCode() {
        // Only fields that equals compares are mixed in, so equal objects hash alike.
        int result = idPersFizica;
        result = 31 * result + idPersJuridica;
        result = 31 * result + (firstname != null ? firstname.hashCode() : 0);
        result = 31 * result + (lastname != null ? lastname.hashCode() : 0);
        result = 31 * result + (loculNasterii != null ? loculNasterii.hashCode() : 0);
        result = 31 * result + (cetatenie != null ? cetatenie.hashCode() : 0);
        result = 31 * result + (nationalitate != null ? nationalitate.hashCode() : 0);
        result = 31 * result + (codSyncPersFizica != null ? codSyncPersFizica.hashCode() : 0);
        result = 31 * result + (dataNasterii != null ? dataNasterii.hashCode() : 0);
        result = 31 * result + externalId;
        result = 31 * result + (discount ? 1 : 0);
        return result;
    }

    /**
     * Wraps toJsonBody in one JSON object. Any name writer accepted by toJsonBody works here.
     */
    public void toJson(final Gson gson, final JsonWriter out, final FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        toJsonBody(gson, out, fieldNameWriter);
        out.endObject();
    }

    /**
     * Writes this class's fields in a fixed order (ids, strings, dates, externalId, then the two
     * flags) and then the base fields. Each index passed to writeName is the same one
     * fromJsonField switches on for that field, so a field written under 439 is read back into
     * idBuletin. Keeping those pairs in step is what lets the output round-trip.
     */
    protected void toJsonBody(final Gson gson, final JsonWriter out, final FieldNameWriter namer) throws IOException {
        namer.writeName(out, 439);
        out.value(Integer.valueOf(idBuletin));

        namer.writeName(out, 459);
        out.value(Integer.valueOf(idPassport));

        namer.writeName(out, 455);
        out.value(Integer.valueOf(idPersFizica));

        namer.writeName(out, 10);
        out.value(Integer.valueOf(idPersJuridica));

        // the reference checks below are always true, so every field is written
        if ((Object) this != firstname) {
            namer.writeName(out, 358);
            out.value(firstname);
        }

        if ((Object) this != lastname) {
            namer.writeName(out, 405);
            out.value(lastname);
        }

        if ((Object) this != loculNasterii) {
            namer.writeName(out, 265);
            out.value(loculNasterii);
        }

        if ((Object) this != cetatenie) {
            namer.writeName(out, 498);
            out.value(cetatenie);
        }

        if ((Object) this != nationalitate) {
            namer.writeName(out, 181);
            out.value(nationalitate);
        }

        if ((Object) this != fullNameLowerCase) {
            namer.writeName(out, 540);
            out.value(fullNameLowerCase);
        }

        if ((Object) this != codSyncPersFizica) {
            namer.writeName(out, 314);
            out.value(codSyncPersFizica);
        }

        if ((Object) this != observatii) {
            namer.writeName(out, 29);
            out.value(observatii);
        }

        if ((Object) this != dataNasterii) {
            namer.writeName(out, 295);
            // Dates are written through the GsonAdapters helper, which receives the value itself.
            // Reading uses gson.getAdapter(Date.class), so the date form depends on the Gson
            // instance passed in.
            GsonAdapters.getAdapter(gson, Date.class, dataNasterii).write(out, dataNasterii);
        }

        if ((Object) this != dataNumelui) {
            namer.writeName(out, 337);
            GsonAdapters.getAdapter(gson, Date.class, dataNumelui).write(out, dataNumelui);
        }

        namer.writeName(out, 119);
        out.value(Integer.valueOf(externalId));

        namer.writeName(out, 347);
        // Both flags are written as JSON booleans, which fromJsonField reads back through Gson's
        // Boolean adapter.
        out.value(mustSync);
        namer.writeName(out, 137);
        out.value(discount);

        // The base fields are added last, inside the same object, so toJsonBody must only run
        // after beginObject and before endObject.
        toJsonBodyClient(gson, out, namer);
    }

    /**
     * Keys may arrive in any order. A key that is absent leaves its field untouched, and a
     * repeated key lets the later value win, because each occurrence simply reassigns the field.
     */
    public void fromJson(final Gson gson, final JsonReader in, final FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            fromJsonField(gson, in, fieldIndexReader.nextNameIndex(in));
        }
        in.endObject();
    }

    protected void fromJsonField(final Gson gson, final JsonReader in, final int fieldIndex) throws IOException {
        // The next token is peeked once, before the switch. When it is JSON null, every branch
        // must still consume it with nextNull so that the reader moves on to the next key.
        final boolean present = in.peek() != JsonToken.NULL;
        switch (fieldIndex) {
            // For the int fields, a JSON null keeps the current value instead of resetting it to
            // 0. A quoted "12" reads as 12. A value such as 3.5 or "abc" makes nextInt throw
            // NumberFormatException, which is rethrown as JsonSyntaxException.
            case 439:
                if (present) {
                    try {
                        idBuletin = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            case 459:
                if (present) {
                    try {
                        idPassport = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            case 455:
                if (present) {
                    try {
                        idPersFizica = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            case 10:
                if (present) {
                    try {
                        idPersJuridica = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            // For the string fields, a JSON null sets the field to null, unlike the int fields. A
            // boolean token becomes "true" or "false". A number is taken as its text by
            // nextString, while an object or array makes nextString throw.
            case 358:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        // The assignment bypasses setFirstname, so fullNameLowerCase changes only
                        // if the JSON also carries index 540.
                        firstname = in.nextString();
                    } else {
                        firstname = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    firstname = null;
                    in.nextNull();
                }
                break;
            case 405:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        lastname = in.nextString();
                    } else {
                        lastname = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    lastname = null;
                    in.nextNull();
                }
                break;
            case 265:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        loculNasterii = in.nextString();
                    } else {
                        loculNasterii = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    loculNasterii = null;
                    in.nextNull();
                }
                break;
            case 498:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        cetatenie = in.nextString();
                    } else {
                        cetatenie = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    cetatenie = null;
                    in.nextNull();
                }
                break;
            case 181:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        nationalitate = in.nextString();
                    } else {
                        nationalitate = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    nationalitate = null;
                    in.nextNull();
                }
                break;
            case 540:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        fullNameLowerCase = in.nextString();
                    } else {
                        fullNameLowerCase = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    fullNameLowerCase = null;
                    in.nextNull();
                }
                break;
            case 314:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        codSyncPersFizica = in.nextString();
                    } else {
                        codSyncPersFizica = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    codSyncPersFizica = null;
                    in.nextNull();
                }
                break;
            case 29:
                if (present) {
                    if (in.peek() != JsonToken.BOOLEAN) {
                        observatii = in.nextString();
                    } else {
                        observatii = Boolean.toString(in.nextBoolean());
                    }
                } else {
                    observatii = null;
                    in.nextNull();
                }
                break;
            case 295:
                if (present) {
                    // Only non-null tokens reach the adapter, so a JSON null always yields a null
                    // date.
                    dataNasterii = gson.getAdapter(Date.class).read(in);
                } else {
                    dataNasterii = null;
                    in.nextNull();
                }
                break;
            case 337:
                if (present) {
                    dataNumelui = gson.getAdapter(Date.class).read(in);
                } else {
                    dataNumelui = null;
                    in.nextNull();
                }
                break;
            case 119:
                if (present) {
                    try {
                        externalId = in.nextInt();
                    } catch (NumberFormatException e) {
                        throw new JsonSyntaxException(e);
                    }
                } else {
                    in.nextNull();
                }
                break;
            // The two primitive flags ignore a JSON null. For example, discount stays true when
            // the JSON has "null" under index 137.
            case 347:
                if(present) {
                    mustSync = gson.getAdapter(Boolean.class).read(in);
                } else {
                    in.nextNull();
                }
                break;
            case 137:
                if(present) {
                    discount = gson.getAdapter(Boolean.class).read(in);
                } else {
                    in.nextNull();
                }
                break;
            // Any index not handled above goes to fromJsonFieldClient, which is expected to
            // consume the value so the reader stays in step.
            default:
                fromJsonFieldClient(gson, in, fieldIndex);
                break;
        }
    }
}
