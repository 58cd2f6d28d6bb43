/*
 * Holds one sale line as a row of the ORMLite "sales" table. The row carries price, discount,
 * quantity, a preparation note and grouping numbers, plus links to product, serving, order, menu
 * choice, promotion and menu rows. Getters and setters hold the state. toJson and fromJson turn
 * the same fields into and out of a JSON object whose member names FieldNameWriter and
 * FieldIndexReader map to numeric indices. Both methods must use the same index for each field,
 * because fromJson chooses the field only by the index the reader returns.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

@DatabaseTable(tableName = "sales")
public class Sales implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    public static final String PRET_FIELD_NAME = "pret";
    /**
     * Matches the column name ORMLite gives the id_produs foreign field by default (field name
     * plus "_id"), so queries can filter sales by product.
     */
    public static final String PRODUS_FIELD_NAME = "id_produs_id";
    /**
     * Same default foreign column naming as above, for the id_order link, so sales can be selected
     * by order.
     */
    public static final String ORDER_FIELD_NAME = "id_order_id";
    /**
     * Column name of the index field, for use when querying or ordering by it.
     */
    public static final String INDEX = "index";

    /**
     * Stays null until the database assigns a value on insert.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;
    @DatabaseField
    private double index;
    @DatabaseField
    private boolean status;
    /**
     * Set when the object is built, so a new sale is dated by its creation unless changed.
     * fromJson keeps this value when the input has no date member.
     */
    @DatabaseField
    private Date saleDate = new Date();
    /**
     * Boxed so it can be null; the no-argument constructor leaves it null, while the main
     * constructor fills it from pret.
     */
    @DatabaseField
    private Double pret_original;
    /**
     * Null means no reduced price was set; neither constructor fills it.
     */
    @DatabaseField
    private Double pret_redus;
    @DatabaseField
    private double discount;
    @DatabaseField
    private String mod_preparare;
    @DatabaseField
    private double quantity;
    /**
     * Boxed so it can be absent; toJson omits it while null, as it does with platouNr.
     */
    @DatabaseField
    private Integer separare_nota_nr;
    @DatabaseField
    private Integer platouNr;
    /**
     * Stored as the referenced row's id. With foreignAutoRefresh, ORMLite loads the referenced
     * object when a sale is read; the same holds for the five links below.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Produs id_produs;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Servire id_servire;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Orders id_order;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menu_choice id_menu_choice;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Promotions id_promoS;
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Menus id_menu;

    public Sales() {

    }

    /**
     * Fills pret_original from pret. pret_redus, separare_nota_nr and the menu choice, promotion
     * and menu links stay null, status stays false, and id stays null until the row is inserted.
     */
    public Sales(double index, double pret, double discount, String mod_preparare, double quantity, Integer platouNr,
                 Produs id_produs, Orders id_order, Servire id_servire) {
        this.index = index;
        this.pret_original = pret;
        this.discount = discount;
        this.mod_preparare = mod_preparare;
        this.quantity = quantity;
        this.platouNr = platouNr;
        this.id_produs = id_produs;
        this.id_order = id_order;
        this.id_servire = id_servire;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public double getIndex() {
        return index;
    }

    public void setIndex(double index) {
        this.index = index;
    }

    public Double getPret_redus() {
        return pret_redus;
    }

    public void setPret_redus(Double pret_redus) {
        this.pret_redus = pret_redus;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public Date getSaleDate() {
        return saleDate;
    }

    public void setSaleDate(Date saleDate) {
        this.saleDate = saleDate;
    }

    public double getPret_original() {
        return pret_original;
    }

    public void setPret_original(double pret_original) {
        this.pret_original = pret_original;
    }

    public String getMod_preparare() {
        return mod_preparare;
    }

    public void setMod_preparare(String mod_preparare) {
        this.mod_preparare = mod_preparare;
    }

    public double getQuantity() {
        return quantity;
    }

    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public Integer getSeparare_nota_nr() {
        return separare_nota_nr;
    }

    public void setSeparare_nota_nr(Integer separare_nota_nr) {
        this.separare_nota_nr = separare_nota_nr;
    }

    public Integer getPlatouNr() {
        return platouNr;
    }

    public void setPlatouNr(Integer platouNr) {
        this.platouNr = platouNr;
    }

    public Produs getId_produs() {
        return id_produs;
    }

    public void setId_produs(Produs id_produs) {
        this.id_produs = id_produs;
    }

    public Servire getId_servire() {
        return id_servire;
    }

    public void setId_servire(Servire id_servire) {
        this.id_servire = id_servire;
    }

    public Orders getId_order() {
        return id_order;
    }

    public void setId_order(Orders id_order) {
        this.id_order = id_order;
    }

    public Menu_choice getId_menu_choice() {
        return id_menu_choice;
    }

    public void setId_menu_choice(Menu_choice id_menu_choice) {
        this.id_menu_choice = id_menu_choice;
    }

    public Promotions getId_promoS() {
        return id_promoS;
    }

    public void setId_promoS(Promotions id_promoS) {
        this.id_promoS = id_promoS;
    }

    public Menus getId_menu() {
        return id_menu;
    }

    public void setId_menu(Menus id_menu) {
        this.id_menu = id_menu;
    }

    @Override
    public String toString() {
        // Shows only price, product, preparation, quantity and serving, using the toString of the
        // linked Produs and Servire objects; id, discount, dates and the other links are left out.
        return "Sales{" +
                "pret_original=" + pret_original +
                ", id_produs=" + id_produs +
                ", mod_preparare='" + mod_preparare + '\'' +
                ", quantity=" + quantity +
                ", id_servire=" + id_servire +
                '}';
    }

    // region GSON
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter writer) throws IOException {
        // Writes a single JSON object. Primitive fields (index, status, discount, quantity) are
        // always written, while each boxed or reference field is written only when non-null.
        out.beginObject();
        // An unsaved sale has a null id, so its JSON carries no id member.
        if (id != null) {
            writer.writeName(out, 142);
            GsonAdapters.getAdapter(gson, Integer.class, id).write(out, id);
        }
        writer.writeName(out, 149);
        GsonAdapters.getAdapter(gson, double.class, index).write(out, index);
        writer.writeName(out, 163);
        // status is written directly as a JSON boolean, without an adapter.
        out.value(status);
        if (saleDate != null) {
            writer.writeName(out, 508);
            GsonAdapters.getAdapter(gson, Date.class, saleDate).write(out, saleDate);
        }
        if (pret_original != null) {
            writer.writeName(out, 214);
            GsonAdapters.getAdapter(gson, Double.class, pret_original).write(out, pret_original);
        }
        if (pret_redus != null) {
            writer.writeName(out, 23);
            GsonAdapters.getAdapter(gson, Double.class, pret_redus).write(out, pret_redus);
        }
        writer.writeName(out, 137);
        GsonAdapters.getAdapter(gson, double.class, discount).write(out, discount);
        if (mod_preparare != null) {
            writer.writeName(out, 187);
            // Written as a plain JSON string; fromJson reads it back with nextString.
            out.value(mod_preparare);
        }
        writer.writeName(out, 521);
        GsonAdapters.getAdapter(gson, double.class, quantity).write(out, quantity);
        if (separare_nota_nr != null) {
            writer.writeName(out, 527);
            GsonAdapters.getAdapter(gson, Integer.class, separare_nota_nr).write(out, separare_nota_nr);
        }
        if (platouNr != null) {
            writer.writeName(out, 287);
            GsonAdapters.getAdapter(gson, Integer.class, platouNr).write(out, platouNr);
        }
        // Each linked object is written with the adapter GsonAdapters resolves for its class and
        // value, nested inside this object.
        if (id_produs != null) {
            writer.writeName(out, 104);
            GsonAdapters.getAdapter(gson, Produs.class, id_produs).write(out, id_produs);
        }
        if (id_servire != null) {
            writer.writeName(out, 363);
            GsonAdapters.getAdapter(gson, Servire.class, id_servire).write(out, id_servire);
        }
        if (id_order != null) {
            writer.writeName(out, 338);
            GsonAdapters.getAdapter(gson, Orders.class, id_order).write(out, id_order);
        }
        if (id_menu_choice != null) {
            writer.writeName(out, 438);
            GsonAdapters.getAdapter(gson, Menu_choice.class, id_menu_choice).write(out, id_menu_choice);
        }
        if (id_promoS != null) {
            writer.writeName(out, 515);
            GsonAdapters.getAdapter(gson, Promotions.class, id_promoS).write(out, id_promoS);
        }
        if (id_menu != null) {
            writer.writeName(out, 64);
            GsonAdapters.getAdapter(gson, Menus.class, id_menu).write(out, id_menu);
        }
        out.endObject();
    }

    public void fromJson(Gson gson, JsonReader in, FieldIndexReader reader) throws IOException {
        // Reads members in any order and assigns the field whose index the reader returns. Members
        // with unknown indices are skipped, and fields missing from the input keep their current
        // values.
        in.beginObject();
        while (in.hasNext()) {
            int fieldIndex = reader.nextNameIndex(in);
            // The body runs exactly once: breaks inside the switch only leave the switch, and the
            // break after it leaves this loop.
            while (true) {
                // Peeked once per member so each case can either read a value or consume an
                // explicit JSON null. A null must still be taken with nextNull, or the reader
                // would stay on it.
                boolean isNotNull = in.peek() != JsonToken.NULL;

                switch (fieldIndex) {
                    case 142:
                        if (isNotNull) {
                            this.id = gson.getAdapter(Integer.class).read(in);
                        } else {
                            this.id = null;
                            in.nextNull();
                        }
                        break;
                    // A JSON null cannot be stored in a primitive, so it leaves index at its
                    // previous value; discount, quantity and status behave the same way. Example:
                    // an object with index 2.0 that reads a null index keeps 2.0.
                    case 149:
                        if (isNotNull) {
                            this.index = gson.getAdapter(Double.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        break;
                    case 163:
                        if (isNotNull) {
                            this.status = gson.getAdapter(Boolean.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        break;
                    case 508:
                        if (isNotNull) {
                            this.saleDate = gson.getAdapter(Date.class).read(in);
                        } else {
                            this.saleDate = null;
                            in.nextNull();
                        }
                        break;
                    case 214:
                        if (isNotNull) {
                            this.pret_original = gson.getAdapter(Double.class).read(in);
                        } else {
                            this.pret_original = null;
                            in.nextNull();
                        }
                        break;
                    case 23:
                        if (isNotNull) {
                            this.pret_redus = gson.getAdapter(Double.class).read(in);
                        } else {
                            this.pret_redus = null;
                            in.nextNull();
                        }
                        break;
                    case 137:
                        if (isNotNull) {
                            this.discount = gson.getAdapter(Double.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        break;
                    case 187:
                        if (isNotNull) {
                            // A JSON boolean is stored as its text, so true becomes "true".
                            // nextString also accepts a number and returns its literal text, so 5
                            // becomes "5".
                            if (in.peek() != JsonToken.BOOLEAN) {
                                this.mod_preparare = in.nextString();
                            } else {
                                this.mod_preparare = Boolean.toString(in.nextBoolean());
                            }

                        } else {
                            this.mod_preparare = null;
                            in.nextNull();
                        }
                        break;
                    case 521:
                        if (isNotNull) {
                            this.quantity = gson.getAdapter(Double.class).read(in);
                        } else {
                            in.nextNull();
                        }
                        break;
                    case 527:
                        if (isNotNull) {
                            this.separare_nota_nr = gson.getAdapter(Integer.class).read(in);
                        } else {
                            this.separare_nota_nr = null;
                            in.nextNull();
                        }
                        break;
                    case 287:
                        if (isNotNull) {
                            this.platouNr = gson.getAdapter(Integer.class).read(in);
                        } else {
                            this.platouNr = null;
                            in.nextNull();
                        }
                        break;
                    case 104:
                        if (isNotNull) {
                            this.id_produs = gson.getAdapter(Produs.class).read(in);
                        } else {
                            this.id_produs = null;
                            in.nextNull();
                        }
                        break;
                    case 363:
                        if (isNotNull) {
                            this.id_servire = gson.getAdapter(Servire.class).read(in);
                        } else {
                            this.id_servire = null;
                            in.nextNull();
                        }
                        break;
                    case 338:
                        if (isNotNull) {
                            this.id_order = gson.getAdapter(Orders.class).read(in);
                        } else {
                            this.id_order = null;
                            in.nextNull();
                        }
                        break;
                    case 438:
                        if (isNotNull) {
                            this.id_menu_choice = gson.getAdapter(Menu_choice.class).read(in);
                        } else {
                            this.id_menu_choice = null;
                            in.nextNull();
                        }
                        break;
                    case 515:
                        if (isNotNull) {
                            this.id_promoS = gson.getAdapter(Promotions.class).read(in);
                        } else {
                            this.id_promoS = null;
                            in.nextNull();
                        }
                        break;
                    case 64:
                        if (isNotNull) {
                            this.id_menu = gson.getAdapter(Menus.class).read(in);
                        } else {
                            this.id_menu = null;
                            in.nextNull();
                        }
                        break;
                    default:
                        // Skipping the whole value, nested objects included, leaves the reader on
                        // the next member name.
                        in.skipValue();
                        break;
                }
                break;
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for the caller.
        in.endObject();
    }
    // endregion

}
