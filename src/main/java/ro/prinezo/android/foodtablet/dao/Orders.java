/*
 * Maps one order row to the ORMLite table "orders" and moves the same data to and from JSON by
 * hand. ORMLite fills and saves the annotated fields, and it loads each foreign reference (user,
 * table, client, promotion, supplier client and the three document headers) whenever an order is
 * read. The string constants give column names for building queries. toJson writes each field
 * under a number that FieldNameWriter turns into a name, and fromJson turns names back into
 * numbers through FieldIndexReader, so a field must use the same number in both methods for a
 * round trip to work. The two methods share nothing beyond the fields themselves.
 */
package ro.prinezo.android.foodtablet.dao;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.IOException;
import java.io.Serializable;
import java.util.Date;

import ro.prinezo.android.foodtablet.Enums;
import ro.prinezo.android.foodtablet.dao.headerbeans.AvizHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.ChitantaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.FacturaHeader;
import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

@DatabaseTable(tableName = "orders")
public class Orders implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Column names for query builders. Each one equals the name of the field it refers to, so
     * BON_PRINTED selects to_print and PUSH_ORDER selects to_push. TABLE_FIELD is the exception:
     * it carries the "_id" suffix ORMLite gives a foreign column by default, so a query on the
     * table must use "id_table_id" rather than "id_table".
     */
    public static final String BON_PRINTED = "to_print";
    public static final String CLOSE_DATE = "close_date";
    public static final String FISCAL = "fiscal";
    public static final String ID = "id";
    public static final String NOTA_PRINTED = "nota_printed";
    public static final String PUSH_ORDER = "to_push";
    public static final String START_DATE = "start_date";
    public static final String STATUS_COMANDA = "status_comanda";
    public static final String TABLE_FIELD = "id_table_id";
    /**
     * Null on new objects until the row is created, when ORMLite writes the database-generated
     * value back into this field.
     */
    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    /**
     * Stored as the enum constant's name rather than its ordinal, so reordering the enum keeps
     * stored rows readable, but renaming a constant does not.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    private Enums.status_comanda status_comanda;

    @DatabaseField
    private Date start_date;

    @DatabaseField
    private Date close_date;

    /**
     * A foreign field keeps only the referenced row's id in this table. foreignAutoRefresh makes
     * ORMLite load the full referenced object each time an order is read, which costs an extra
     * query for each non-null reference.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private User id_user;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Table id_table;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Clients id_client;

    @DatabaseField(foreign = true, foreignAutoRefresh = true)
    private Promotions id_promoO;
    /**
     * New orders start with this flag set to true. The primitive flags here can't hold null, so a
     * JSON null in fromJson leaves them at their current value.
     */
    @DatabaseField
    private boolean to_push = true;
    /**
     * Boxed, so it has three states: null by default, then true or false once set. toJson writes
     * the null as well.
     */
    @DatabaseField
    private Boolean to_print = null;
    @DatabaseField
    private boolean nota_printed = false;
    @DatabaseField
    private boolean fiscal = false;
    @DatabaseField
    private boolean protocol = false;
    @DatabaseField
    private String codFiscalClient = null;
    /**
     * A second Clients reference, separate from id_client, with its own column.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private Clients factura_furnizor;
    @DatabaseField
    private Date factura_scadenta;
    @DatabaseField
    private String factura_serie;
    @DatabaseField
    private Long factura_numar;
    /**
     * Primitive double, so an order that never had an amount set reads as 0.0 and is written to
     * JSON as 0.0.
     */
    @DatabaseField
    private double chitanta_platit;
    @DatabaseField
    private Long chitanta_numar;
    @DatabaseField
    private String chitanta_serie;
    @DatabaseField
    private Date aprovizionareZiua;
    @DatabaseField
    private String aprovizionareDetalii;
    /**
     * Orders built in Java default to VANZARE. Unlike the primitive flags, a JSON null in fromJson
     * replaces this default with null.
     */
    @DatabaseField(dataType = DataType.ENUM_STRING)
    private Enums.TIP_ORDER TIPORDER = Enums.TIP_ORDER.VANZARE;
    @DatabaseField
    private Long aviz_numar;
    @DatabaseField
    private String aviz_serie;
    /**
     * Three optional document headers. Each is a row of its own, referenced by id and loaded along
     * with the order, and any of them may be null.
     */
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private FacturaHeader facturaHeader;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private ChitantaHeader chitantaHeader;
    @DatabaseField(foreign = true, foreignAutoRefresh = true, canBeNull = true)
    private AvizHeader avizHeader;

    /**
     * ORMLite needs this constructor to create an empty instance before it fills the fields from a
     * row.
     */
    public Orders() {
    }

    /**
     * Sets only these three fields. The rest keep their declared defaults (to_push true, TIPORDER
     * VANZARE, the other boolean flags false), and id stays null until the row is created.
     */
    public Orders(Date start_date, Enums.status_comanda status_comanda, User id_user) {
        this.start_date = start_date;
        this.status_comanda = status_comanda;
        this.id_user = id_user;
    }

    public Integer getId() {
        return this.id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Enums.status_comanda getStatus_comanda() {
        return this.status_comanda;
    }

    public void setStatus_comanda(Enums.status_comanda status_comanda) {
        this.status_comanda = status_comanda;
    }

    /**
     * Falls back to a new Date at the epoch (0 ms) when no start date is set, so the result is
     * never null. For example, after fromJson reads "start_date": null, this returns a Date whose
     * getTime() is 0. Each call builds a fresh fallback object, so two calls don't return the same
     * instance.
     */
    public Date getStart_date() {
        Date date = this.start_date;
        return date == null ? new Date(0L) : date;
    }

    public void setStart_date(Date start_date) {
        this.start_date = start_date;
    }

    public Date getClose_date() {
        return this.close_date;
    }

    public void setClose_date(Date close_date) {
        this.close_date = close_date;
    }

    public User getId_user() {
        return this.id_user;
    }

    public void setId_user(User id_user) {
        this.id_user = id_user;
    }

    public Table getId_table() {
        return this.id_table;
    }

    public void setId_table(Table id_table) {
        this.id_table = id_table;
    }

    public Clients getId_client() {
        return this.id_client;
    }

    public void setId_client(Clients id_client) {
        this.id_client = id_client;
    }

    public Promotions getId_promoO() {
        return this.id_promoO;
    }

    public void setId_promoO(Promotions id_promoO) {
        this.id_promoO = id_promoO;
    }

    public boolean isTo_push() {
        return this.to_push;
    }

    public void setTo_push(boolean to_push) {
        this.to_push = to_push;
    }

    public boolean isFiscal() {
        return this.fiscal;
    }

    public void setFiscal(boolean fiscal) {
        this.fiscal = fiscal;
    }

    public boolean isTo_print() {
        return this.to_print.booleanValue();
    }

    public void setTo_print(Boolean to_print) {
        this.to_print = to_print;
    }

    /**
     * Boxes the primitive flag, so the result is never null even though the return type allows it.
     */
    public Boolean isNota_printed() {
        return Boolean.valueOf(this.nota_printed);
    }

    public void setNota_printed(boolean nota_printed) {
        this.nota_printed = nota_printed;
    }

    public boolean isProtocol() {
        return this.protocol;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public String getCodFiscalClient() {
        return this.codFiscalClient;
    }

    public void setCodFiscalClient(String codFiscalClient) {
        this.codFiscalClient = codFiscalClient;
    }

    public Long getChitanta_numar() {
        return this.chitanta_numar;
    }

    public void setChitanta_numar(Long chitanta_numar) {
        this.chitanta_numar = chitanta_numar;
    }

    public double getChitanta_platit() {
        return this.chitanta_platit;
    }

    public void setChitanta_platit(double chitanta_platit) {
        this.chitanta_platit = chitanta_platit;
    }

    public String getChitanta_serie() {
        return this.chitanta_serie;
    }

    public void setChitanta_serie(String chitanta_serie) {
        this.chitanta_serie = chitanta_serie;
    }

    public Long getAviz_numar() {
        return this.aviz_numar;
    }

    public void setAviz_numar(Long aviz_numar) {
        this.aviz_numar = aviz_numar;
    }

    public String getAviz_serie() {
        return this.aviz_serie;
    }

    public void setAviz_serie(String aviz_serie) {
        this.aviz_serie = aviz_serie;
    }

    public Clients getFactura_furnizor() {
        return this.factura_furnizor;
    }

    public void setFactura_furnizor(Clients factura_furnizor) {
        this.factura_furnizor = factura_furnizor;
    }

    public Long getFactura_numar() {
        return this.factura_numar;
    }

    public void setFactura_numar(Long factura_numar) {
        this.factura_numar = factura_numar;
    }

    public Date getFactura_scadenta() {
        return this.factura_scadenta;
    }

    public void setFactura_scadenta(Date factura_scadenta) {
        this.factura_scadenta = factura_scadenta;
    }

    public String getFactura_serie() {
        return this.factura_serie;
    }

    public void setFactura_serie(String factura_serie) {
        this.factura_serie = factura_serie;
    }

    public Date getAprovizionareZiua() {
        return this.aprovizionareZiua;
    }

    public void setAprovizionareZiua(Date aprovizionareZiua) {
        this.aprovizionareZiua = aprovizionareZiua;
    }

    public String getAprovizionareDetalii() {
        return this.aprovizionareDetalii;
    }

    public void setAprovizionareDetalii(String aprovizionareDetalii) {
        this.aprovizionareDetalii = aprovizionareDetalii;
    }

    public Enums.TIP_ORDER getTIPORDER() {
        return this.TIPORDER;
    }

    public void setTIPORDER(Enums.TIP_ORDER tipOrder) {
        this.TIPORDER = tipOrder;
    }

    public FacturaHeader getFacturaHeader() {
        return this.facturaHeader;
    }

    public void setFacturaHeader(FacturaHeader facturaHeader) {
        this.facturaHeader = facturaHeader;
    }

    public ChitantaHeader getChitantaHeader() {
        return this.chitantaHeader;
    }

    public void setChitantaHeader(ChitantaHeader chitantaHeader) {
        this.chitantaHeader = chitantaHeader;
    }

    public AvizHeader getAvizHeader() {
        return this.avizHeader;
    }

    public void setAvizHeader(AvizHeader avizHeader) {
        this.avizHeader = avizHeader;
    }

    /**
     * Lists the status, both dates and the four main references. It leaves out id, the flags and
     * all invoice, receipt and delivery-note fields, and each reference is printed through its own
     * toString.
     */
    @Override
    public String toString() {
        return "Orders{status_comanda=" + this.status_comanda + ", start_date=" + this.start_date + ", close_date=" + this.close_date + ", id_user=" + this.id_user + ", id_table=" + this.id_table + ", id_client=" + this.id_client + ", id_promoO=" + this.id_promoO + '}';
    }

    /**
     * Writes one JSON object for this order, in field declaration order. Names come from
     * fieldNameWriter through a per-field number, which must equal the number fromJson matches for
     * that field. Object-valued fields go through GsonAdapters with the field's declared type and
     * current value. Strings use JsonWriter.value directly, which writes JSON null for a null
     * string. The caller owns the writer and must have it positioned where a value may go, such as
     * the top level or after a name.
     */
    public void toJson(Gson gson, JsonWriter jsonWriter, FieldNameWriter fieldNameWriter) throws IOException {
        jsonWriter.beginObject();
        // A field never refers to this object, so these identity checks always pass and null values are written too
        if ((Object) this != this.id) {
            // The number 142 here pairs with case 142 in fromJson. Changing either number on its
            // own would stop id from round-tripping.
            fieldNameWriter.writeName(jsonWriter, 142);
            GsonAdapters.getAdapter(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        if ((Object) this != this.status_comanda) {
            fieldNameWriter.writeName(jsonWriter, 322);
            GsonAdapters.getAdapter(gson, Enums.status_comanda.class, this.status_comanda).write(jsonWriter, this.status_comanda);
        }
        if ((Object) this != this.start_date) {
            fieldNameWriter.writeName(jsonWriter, 443);
            GsonAdapters.getAdapter(gson, Date.class, this.start_date).write(jsonWriter, this.start_date);
        }
        if ((Object) this != this.close_date) {
            fieldNameWriter.writeName(jsonWriter, 63);
            GsonAdapters.getAdapter(gson, Date.class, this.close_date).write(jsonWriter, this.close_date);
        }
        if ((Object) this != this.id_user) {
            fieldNameWriter.writeName(jsonWriter, 377);
            GsonAdapters.getAdapter(gson, User.class, this.id_user).write(jsonWriter, this.id_user);
        }
        if ((Object) this != this.id_table) {
            fieldNameWriter.writeName(jsonWriter, 307);
            GsonAdapters.getAdapter(gson, Table.class, this.id_table).write(jsonWriter, this.id_table);
        }
        if ((Object) this != this.id_client) {
            fieldNameWriter.writeName(jsonWriter, 525);
            GsonAdapters.getAdapter(gson, Clients.class, this.id_client).write(jsonWriter, this.id_client);
        }
        if ((Object) this != this.id_promoO) {
            fieldNameWriter.writeName(jsonWriter, 511);
            GsonAdapters.getAdapter(gson, Promotions.class, this.id_promoO).write(jsonWriter, this.id_promoO);
        }
        // Primitive flags are written without a check because they always have a value.
        fieldNameWriter.writeName(jsonWriter, 195);
        jsonWriter.value(this.to_push);
        if ((Object) this != this.to_print) {
            fieldNameWriter.writeName(jsonWriter, 229);
            GsonAdapters.getAdapter(gson, Boolean.class, this.to_print).write(jsonWriter, this.to_print);
        }
        fieldNameWriter.writeName(jsonWriter, 288);
        jsonWriter.value(this.nota_printed);
        fieldNameWriter.writeName(jsonWriter, 230);
        jsonWriter.value(this.fiscal);
        fieldNameWriter.writeName(jsonWriter, 479);
        jsonWriter.value(this.protocol);
        // Plain strings skip the adapter lookup and are written as JSON strings, or as null.
        if ((Object) this != this.codFiscalClient) {
            fieldNameWriter.writeName(jsonWriter, 408);
            jsonWriter.value(this.codFiscalClient);
        }
        if ((Object) this != this.factura_furnizor) {
            fieldNameWriter.writeName(jsonWriter, 112);
            GsonAdapters.getAdapter(gson, Clients.class, this.factura_furnizor).write(jsonWriter, this.factura_furnizor);
        }
        if ((Object) this != this.factura_scadenta) {
            fieldNameWriter.writeName(jsonWriter, 97);
            GsonAdapters.getAdapter(gson, Date.class, this.factura_scadenta).write(jsonWriter, this.factura_scadenta);
        }
        if ((Object) this != this.factura_serie) {
            fieldNameWriter.writeName(jsonWriter, 38);
            jsonWriter.value(this.factura_serie);
        }
        if ((Object) this != this.factura_numar) {
            fieldNameWriter.writeName(jsonWriter, 513);
            GsonAdapters.getAdapter(gson, Long.class, this.factura_numar).write(jsonWriter, this.factura_numar);
        }
        fieldNameWriter.writeName(jsonWriter, 90);
        // The primitive amount is boxed and written through the adapter for double, so an unset
        // amount goes out as 0.0 rather than null.
        GsonAdapters.getAdapter(gson, Double.TYPE, Double.valueOf(this.chitanta_platit)).write(jsonWriter, Double.valueOf(this.chitanta_platit));
        if ((Object) this != this.chitanta_numar) {
            fieldNameWriter.writeName(jsonWriter, 161);
            GsonAdapters.getAdapter(gson, Long.class, this.chitanta_numar).write(jsonWriter, this.chitanta_numar);
        }
        if ((Object) this != this.chitanta_serie) {
            fieldNameWriter.writeName(jsonWriter, 25);
            jsonWriter.value(this.chitanta_serie);
        }
        if ((Object) this != this.aprovizionareZiua) {
            fieldNameWriter.writeName(jsonWriter, 535);
            GsonAdapters.getAdapter(gson, Date.class, this.aprovizionareZiua).write(jsonWriter, this.aprovizionareZiua);
        }
        if ((Object) this != this.aprovizionareDetalii) {
            fieldNameWriter.writeName(jsonWriter, 497);
            jsonWriter.value(this.aprovizionareDetalii);
        }
        // Written even when it still holds the VANZARE default, so the reader gets an explicit
        // value.
        if ((Object) this != this.TIPORDER) {
            fieldNameWriter.writeName(jsonWriter, 401);
            GsonAdapters.getAdapter(gson, Enums.TIP_ORDER.class, this.TIPORDER).write(jsonWriter, this.TIPORDER);
        }
        if ((Object) this != this.aviz_numar) {
            fieldNameWriter.writeName(jsonWriter, 7);
            GsonAdapters.getAdapter(gson, Long.class, this.aviz_numar).write(jsonWriter, this.aviz_numar);
        }
        if ((Object) this != this.aviz_serie) {
            fieldNameWriter.writeName(jsonWriter, 153);
            jsonWriter.value(this.aviz_serie);
        }
        if ((Object) this != this.facturaHeader) {
            fieldNameWriter.writeName(jsonWriter, 234);
            GsonAdapters.getAdapter(gson, FacturaHeader.class, this.facturaHeader).write(jsonWriter, this.facturaHeader);
        }
        if ((Object) this != this.chitantaHeader) {
            fieldNameWriter.writeName(jsonWriter, 293);
            GsonAdapters.getAdapter(gson, ChitantaHeader.class, this.chitantaHeader).write(jsonWriter, this.chitantaHeader);
        }
        if ((Object) this != this.avizHeader) {
            fieldNameWriter.writeName(jsonWriter, 444);
            GsonAdapters.getAdapter(gson, AvizHeader.class, this.avizHeader).write(jsonWriter, this.avizHeader);
        }
        jsonWriter.endObject();
    }

    /**
     * Reads one JSON object into this existing instance and overwrites only the fields whose names
     * appear. Fields missing from the JSON keep whatever value the instance already had, so the
     * result depends on its state before the call. Each name is turned into a number by
     * fieldIndexReader and matched against the numbers toJson writes. If a name repeats, the last
     * value read wins.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIndexReader fieldIndexReader) throws IOException {
        jsonReader.beginObject();
        fields:
        while (jsonReader.hasNext()) {
            int readIndex = fieldIndexReader.nextNameIndex(jsonReader);
            // This inner loop never repeats: every branch continues the outer loop, so each pass
            // of the outer loop handles exactly one name/value pair.
            while (true) {
                // The null check comes before the switch so each branch can either read a value or
                // consume the null token. The reader must move past the value in every branch, or
                // the next nextNameIndex call would find a value where it expects a name.
                boolean notNull = jsonReader.peek() != JsonToken.NULL;
                switch (readIndex) {
                    case 40:
                    case 42:
                    case 144:
                    case 185:
                    case 189:
                    case 274:
                    case 321:
                    case 360:
                    case 442:
                        // the column-name constants' keys carry no field: their value is skipped
                        jsonReader.skipValue();
                        continue fields;
                    // A number with no case of its own also has its value skipped, so reading
                    // carries on past it.
                    default:
                        jsonReader.skipValue();
                        continue fields;
                    case 63:
                        if (notNull) {
                            this.close_date = gson.getAdapter(Date.class).read(jsonReader);
                        } else {
                            this.close_date = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // Reading an id sets the field ORMLite uses to identify the row, replacing any
                    // id the instance had.
                    case 142:
                        if (notNull) {
                            this.id = gson.getAdapter(Integer.class).read(jsonReader);
                        } else {
                            this.id = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // References are rebuilt by the Gson adapter for their type from whatever the
                    // JSON holds under this name, not from the database.
                    case 525:
                        if (notNull) {
                            this.id_client = gson.getAdapter(Clients.class).read(jsonReader);
                        } else {
                            this.id_client = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // A string field also accepts a JSON boolean, stored as the text "true" or
                    // "false". JsonReader.nextString returns a number as text too, so 12 becomes
                    // "12". Any other token, such as an object or array, makes nextString throw.
                    case 38:
                        if (notNull) {
                            this.factura_serie = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.factura_serie = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 112:
                        if (notNull) {
                            this.factura_furnizor = gson.getAdapter(Clients.class).read(jsonReader);
                        } else {
                            this.factura_furnizor = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // For a primitive flag, a JSON null is consumed but the field keeps its
                    // previous value, since a primitive can't hold null. true and false come
                    // through the Boolean adapter and are unboxed.
                    case 479:
                        if (notNull) {
                            this.protocol = gson.getAdapter(Boolean.class).read(jsonReader).booleanValue();
                        } else {
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 234:
                        if (notNull) {
                            this.facturaHeader = gson.getAdapter(FacturaHeader.class).read(jsonReader);
                        } else {
                            this.facturaHeader = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 322:
                        if (notNull) {
                            this.status_comanda = gson.getAdapter(Enums.status_comanda.class).read(jsonReader);
                        } else {
                            this.status_comanda = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 293:
                        if (notNull) {
                            this.chitantaHeader = gson.getAdapter(ChitantaHeader.class).read(jsonReader);
                        } else {
                            this.chitantaHeader = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 7:
                        if (notNull) {
                            this.aviz_numar = gson.getAdapter(Long.class).read(jsonReader);
                        } else {
                            this.aviz_numar = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 444:
                        if (notNull) {
                            this.avizHeader = gson.getAdapter(AvizHeader.class).read(jsonReader);
                        } else {
                            this.avizHeader = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 25:
                        if (notNull) {
                            this.chitanta_serie = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.chitanta_serie = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 153:
                        if (notNull) {
                            this.aviz_serie = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.aviz_serie = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 161:
                        if (notNull) {
                            this.chitanta_numar = gson.getAdapter(Long.class).read(jsonReader);
                        } else {
                            this.chitanta_numar = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 195:
                        if (notNull) {
                            this.to_push = gson.getAdapter(Boolean.class).read(jsonReader).booleanValue();
                        } else {
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // Unlike the primitive flags, to_print takes the null itself, which restores
                    // its initial three-state value.
                    case 229:
                        if (notNull) {
                            this.to_print = gson.getAdapter(Boolean.class).read(jsonReader);
                        } else {
                            this.to_print = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 230:
                        if (notNull) {
                            this.fiscal = gson.getAdapter(Boolean.class).read(jsonReader).booleanValue();
                        } else {
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 497:
                        if (notNull) {
                            this.aprovizionareDetalii = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.aprovizionareDetalii = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 408:
                        if (notNull) {
                            this.codFiscalClient = jsonReader.peek() != JsonToken.BOOLEAN ? jsonReader.nextString() : Boolean.toString(jsonReader.nextBoolean());
                        } else {
                            this.codFiscalClient = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 97:
                        if (notNull) {
                            this.factura_scadenta = gson.getAdapter(Date.class).read(jsonReader);
                        } else {
                            this.factura_scadenta = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 307:
                        if (notNull) {
                            this.id_table = gson.getAdapter(Table.class).read(jsonReader);
                        } else {
                            this.id_table = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 511:
                        if (notNull) {
                            this.id_promoO = gson.getAdapter(Promotions.class).read(jsonReader);
                        } else {
                            this.id_promoO = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // As with the flags, a null amount leaves chitanta_platit unchanged. Otherwise
                    // the Double adapter's result is unboxed into the field.
                    case 90:
                        if (notNull) {
                            this.chitanta_platit = gson.getAdapter(Double.class).read(jsonReader).doubleValue();
                        } else {
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 535:
                        if (notNull) {
                            this.aprovizionareZiua = gson.getAdapter(Date.class).read(jsonReader);
                        } else {
                            this.aprovizionareZiua = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 513:
                        if (notNull) {
                            this.factura_numar = gson.getAdapter(Long.class).read(jsonReader);
                        } else {
                            this.factura_numar = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 377:
                        if (notNull) {
                            this.id_user = gson.getAdapter(User.class).read(jsonReader);
                        } else {
                            this.id_user = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // A null here clears TIPORDER, replacing the VANZARE default given at
                    // construction.
                    case 401:
                        if (notNull) {
                            this.TIPORDER = gson.getAdapter(Enums.TIP_ORDER.class).read(jsonReader);
                        } else {
                            this.TIPORDER = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                    case 288:
                        if (notNull) {
                            this.nota_printed = gson.getAdapter(Boolean.class).read(jsonReader).booleanValue();
                        } else {
                            jsonReader.nextNull();
                        }
                        continue fields;
                    // A null start date is stored as null, and getStart_date then reports the
                    // epoch instead.
                    case 443:
                        if (notNull) {
                            this.start_date = gson.getAdapter(Date.class).read(jsonReader);
                        } else {
                            this.start_date = null;
                            jsonReader.nextNull();
                        }
                        continue fields;
                }
            }
        }
        // Consumes the closing brace, leaving the caller's reader just past this object.
        jsonReader.endObject();
    }
}
