/*
 * Holds one imported order: client, delivery, payment and fiscal text fields, plus lists of items,
 * payments, invoices and fiscal receipts. It converts to and from JSON with Gson's streaming API
 * by numeric field index, in the same way as Item. toJson writes each field as a name from
 * FieldNameWriter followed by its value. fromJson reads each key through FieldIndexReader and
 * switches on the index it returns. Nested lists go through Gson adapters obtained from type
 * tokens. The transient fields are not touched by either JSON method and are skipped by Java
 * serialization, so they exist only on the in-memory object.
 */
package ro.ixsanix.restaurant.modules.livrariordersimport;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FacturaByOrderListTypeToken;
import unnamed.FiscalReceiptInfoListTypeToken;
import unnamed.ItemListTypeToken;
import unnamed.OrderPaymentListTypeToken;
import unnamed.TipPlataPaymentDetails;
import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

public class Order implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    /**
     * Primitive, so a fresh Order has id 0 and a JSON null leaves the current id in place.
     */
    private long id;
    private String type;
    private String client_first_name;
    private String client_email;
    private String client_phone;
    private String client_address;
    private String retrieved_at;
    private String source;
    private String pickup_payment;
    private String remarks;
    private String paymentDate;
    private String include_tableware;
    private String payment_details;
    private String deliveryDate;
    private String deliveryInterval;
    private String operatorEmail;
    private String cod_fiscal;
    private String orderUUID;
    /**
     * Filled by fromJson with the list the ItemListTypeToken adapter reads, or set to null when
     * the JSON value is null.
     */
    private List<Item> items;
    private List<OrderPayment> payments;
    /**
     * Primitive: false on a fresh Order and unchanged when the JSON value is null.
     */
    private boolean protocol;
    private Double global_discount;

    /**
     * Starts as an empty list, so an order read from JSON without this key still has an empty
     * list. An explicit JSON null replaces it with null, so callers may see either form.
     */
    private List<FacturaByOrder> associatedInvoices = new ArrayList<>();
    /**
     * Same defaults as associatedInvoices: empty when the key is absent, null when the JSON value
     * is null.
     */
    private List<FiscalReceiptInfo> fiscalReceiptInfos = new ArrayList<>();

    /**
     * Transient and absent from toJson/fromJson, so it is set only through setOrigin and is lost
     * on any round trip.
     */
    private transient String origin;
    /**
     * Like origin, filled only by setDateadded; a JSON key with this meaning would be skipped by
     * fromJson.
     */
    private transient Date dateadded;

    /**
     * Filled only by its setter; neither JSON method reads or writes it.
     */
    private transient TipPlataPaymentDetails tipPlataRequestedByPaymentDetails;
    private transient String tipPlataRequestedByPaymentDetailsERROR; // daca exista o eroare in tipPlataRequestedByPaymentDetails

    public String getClient_address() {
        return client_address;
    }

    public void setClient_address(String client_address) {
        this.client_address = client_address;
    }

    public String getClient_email() {
        return client_email;
    }

    public void setClient_email(String client_email) {
        this.client_email = client_email;
    }

    public String getClient_first_name() {
        return client_first_name;
    }

    public void setClient_first_name(String client_first_name) {
        this.client_first_name = client_first_name;
    }

    public String getClient_phone() {
        return client_phone;
    }

    public void setClient_phone(String client_phone) {
        this.client_phone = client_phone;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public List<Item> getItems() {
        // Returns the stored list itself, so changes made by a caller are seen by this order and
        // by a later toJson.
        return items;
    }

    public void setItems(List items) {
        // Stores the given list as is, with no element type check; whatever is stored is what
        // toJson passes to the item list adapter.
        this.items = items;
    }

    public String getPickup_payment() {
        return pickup_payment;
    }

    public void setPickup_payment(String pickup_payment) {
        this.pickup_payment = pickup_payment;
    }

    public String getRetrieved_at() {
        return retrieved_at;
    }

    public void setRetrieved_at(String retrieved_at) {
        this.retrieved_at = retrieved_at;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getPaymentDate() {
        return paymentDate;
    }

    public void setPaymentDate(String paymentDate) {
        this.paymentDate = paymentDate;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public Date getDateadded() {
        return dateadded;
    }

    public void setDateadded(Date dateadded) {
        this.dateadded = dateadded;
    }

    public String getInclude_tableware() {
        return include_tableware;
    }

    public void setInclude_tableware(String include_tableware) {
        this.include_tableware = include_tableware;
    }

    public String getPayment_details() {
        return payment_details;
    }

    public void setPayment_details(String payment_details) {
        this.payment_details = payment_details;
    }

    public String getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(String deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    public String getDeliveryInterval() {
        return deliveryInterval;
    }

    public void setDeliveryInterval(String deliveryInterval) {
        this.deliveryInterval = deliveryInterval;
    }

    public TipPlataPaymentDetails getTipPlataRequestedByPaymentDetails() {
        return tipPlataRequestedByPaymentDetails;
    }

    public void setTipPlataRequestedByPaymentDetails(TipPlataPaymentDetails tipPlataRequestedByPaymentDetails) {
        this.tipPlataRequestedByPaymentDetails = tipPlataRequestedByPaymentDetails;
    }

    public String getTipPlataRequestedByPaymentDetailsERROR() {
        return tipPlataRequestedByPaymentDetailsERROR;
    }

    public void setTipPlataRequestedByPaymentDetailsERROR(String tipPlataRequestedByPaymentDetailsERROR) {
        this.tipPlataRequestedByPaymentDetailsERROR = tipPlataRequestedByPaymentDetailsERROR;
    }

    public List<OrderPayment> getPayments() {
        return payments;
    }

    public void setPayments(List<OrderPayment> payments) {
        this.payments = payments;
    }

    public boolean isProtocol() {
        return protocol;
    }

    public void setProtocol(boolean protocol) {
        this.protocol = protocol;
    }

    public String getOperatorEmail() {
        return operatorEmail;
    }

    public void setOperatorEmail(String operatorEmail) {
        this.operatorEmail = operatorEmail;
    }

    public String getCod_fiscal() {
        return cod_fiscal;
    }

    public void setCod_fiscal(String cod_fiscal) {
        this.cod_fiscal = cod_fiscal;
    }

    public String getOrderUUID() {
        return orderUUID;
    }

    public void setOrderUUID(String orderUUID) {
        this.orderUUID = orderUUID;
    }

    public Double getGlobal_discount() {
        return global_discount;
    }

    public void setGlobal_discount(Double global_discount) {
        this.global_discount = global_discount;
    }

    public List<FacturaByOrder> getAssociatedInvoices() {
        // Returns the stored list; it is the empty default unless a setter or fromJson replaced
        // it.
        return associatedInvoices;
    }

    public void setAssociatedInvoices(List<FacturaByOrder> associatedInvoices) {
        this.associatedInvoices = associatedInvoices;
    }

    public List<FiscalReceiptInfo> getFiscalReceiptInfos() {
        return fiscalReceiptInfos;
    }

    public void setFiscalReceiptInfos(List<FiscalReceiptInfo> fiscalReceiptInfos) {
        this.fiscalReceiptInfos = fiscalReceiptInfos;
    }

    // Fields are written by index; the identity checks are always true, so null values are written too
    public void toJson(final Gson gson, final JsonWriter writer, final FieldNameWriter nameWriter) throws IOException {
        // The writer must be where a value may start. The properties are written in this fixed
        // order, each as one writeName call followed by one value, so the output's key order is
        // the same for every order.
        writer.beginObject();
        nameWriter.writeName(writer, 142);
        // id is primitive, so it is written with no check; a fresh Order writes 0.
        GsonAdapters.getAdapter(gson, Long.TYPE, this.id).write(writer, this.id);
        if((Object) this != this.type) {
            nameWriter.writeName(writer, 393);
            writer.value(this.type);
        }

        if((Object) this != this.client_first_name) {
            nameWriter.writeName(writer, 186);
            writer.value(this.client_first_name);
        }

        if((Object) this != this.client_email) {
            nameWriter.writeName(writer, 48);
            writer.value(this.client_email);
        }

        if((Object) this != this.client_phone) {
            nameWriter.writeName(writer, 146);
            writer.value(this.client_phone);
        }

        if((Object) this != this.client_address) {
            nameWriter.writeName(writer, 440);
            writer.value(this.client_address);
        }

        if((Object) this != this.retrieved_at) {
            nameWriter.writeName(writer, 34);
            writer.value(this.retrieved_at);
        }

        if((Object) this != this.source) {
            nameWriter.writeName(writer, 335);
            writer.value(this.source);
        }

        if((Object) this != this.pickup_payment) {
            nameWriter.writeName(writer, 60);
            writer.value(this.pickup_payment);
        }

        if((Object) this != this.remarks) {
            nameWriter.writeName(writer, 259);
            writer.value(this.remarks);
        }

        if((Object) this != this.paymentDate) {
            nameWriter.writeName(writer, 389);
            writer.value(this.paymentDate);
        }

        if((Object) this != this.include_tableware) {
            nameWriter.writeName(writer, 328);
            writer.value(this.include_tableware);
        }

        if((Object) this != this.payment_details) {
            nameWriter.writeName(writer, 102);
            writer.value(this.payment_details);
        }

        if((Object) this != this.deliveryDate) {
            nameWriter.writeName(writer, 182);
            writer.value(this.deliveryDate);
        }

        if((Object) this != this.deliveryInterval) {
            nameWriter.writeName(writer, 262);
            writer.value(this.deliveryInterval);
        }

        if((Object) this != this.operatorEmail) {
            nameWriter.writeName(writer, 73);
            writer.value(this.operatorEmail);
        }

        if((Object) this != this.cod_fiscal) {
            nameWriter.writeName(writer, 252);
            writer.value(this.cod_fiscal);
        }

        if((Object) this != this.orderUUID) {
            nameWriter.writeName(writer, 86);
            writer.value(this.orderUUID);
        }

        if((Object) this != this.items) {
            nameWriter.writeName(writer, 289);
            // A new type token is built on every call, and the adapter is looked up through it
            // together with the list itself.
            GsonAdapters.getAdapter(gson, new ItemListTypeToken(), this.items).write(writer, this.items);
        }

        if((Object) this != this.payments) {
            nameWriter.writeName(writer, 170);
            GsonAdapters.getAdapter(gson, new OrderPaymentListTypeToken(), this.payments).write(writer, this.payments);
        }

        nameWriter.writeName(writer, 479);
        // Written as a JSON true or false literal, which fromJson reads back through the Boolean
        // adapter.
        writer.value(this.protocol);
        if((Object) this != this.global_discount) {
            nameWriter.writeName(writer, 349);
            GsonAdapters.getAdapter(gson, Double.class, this.global_discount).write(writer, this.global_discount);
        }

        if((Object) this != this.associatedInvoices) {
            nameWriter.writeName(writer, 28);
            // With the empty default this writes [], so an order never given invoices still
            // carries the key in its output.
            GsonAdapters.getAdapter(gson, new FacturaByOrderListTypeToken(), this.associatedInvoices).write(writer, this.associatedInvoices);
        }

        if((Object) this != this.fiscalReceiptInfos) {
            nameWriter.writeName(writer, 36);
            GsonAdapters.getAdapter(gson, new FiscalReceiptInfoListTypeToken(), this.fiscalReceiptInfos).write(writer, this.fiscalReceiptInfos);
        }

        // Closes the object begun at the top; each writeName before it has been followed by its
        // value, so the object is complete.
        writer.endObject();
    }

    public void fromJson(final Gson gson, final JsonReader reader, final FieldIndexReader indexReader) throws IOException {
        // The reader must be at the start of an object. Only keys that are present change fields,
        // and when a key repeats, the later value wins. Unknown indexes are skipped, so extra keys
        // in the input do not stop the parse.
        reader.beginObject();
        while(reader.hasNext()) {
            int fieldIndex = indexReader.nextNameIndex(reader);
            // Decided once per key so each case either reads a value or consumes the JSON null; a
            // null left unread would put the next nextNameIndex call on a value instead of a name.
            boolean present = reader.peek() != JsonToken.NULL ? true : false;
            switch(fieldIndex) {
                case 28: {
                    if(present) {
                        // Replaces the list outright, including the empty default; the list read
                        // from the JSON is stored rather than merged.
                        this.associatedInvoices = gson.getAdapter(new FacturaByOrderListTypeToken()).read(reader);
                    }
                    else {
                        this.associatedInvoices = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 34: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Kept as the raw JSON text with no date parsing; a number is returned
                            // as its text form by nextString.
                            this.retrieved_at = reader.nextString();
                        }
                        else {
                            // A boolean becomes the text "true" or "false" rather than failing the
                            // read.
                            this.retrieved_at = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.retrieved_at = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 36: {
                    if(present) {
                        // Replaces the default empty list with the list the adapter reads; e.g. []
                        // leaves an empty list, not null.
                        this.fiscalReceiptInfos = gson.getAdapter(new FiscalReceiptInfoListTypeToken()).read(reader);
                    }
                    else {
                        this.fiscalReceiptInfos = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 48: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Kept as given, with no format check; a JSON number such as 5 would
                            // be stored as "5".
                            this.client_email = reader.nextString();
                        }
                        else {
                            this.client_email = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.client_email = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 60: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Stored as text whatever the JSON type, so a JSON false here becomes
                            // the string "false".
                            this.pickup_payment = reader.nextString();
                        }
                        else {
                            this.pickup_payment = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.pickup_payment = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 73: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // An object or array under this key makes nextString throw, which ends
                            // the whole parse.
                            this.operatorEmail = reader.nextString();
                        }
                        else {
                            this.operatorEmail = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.operatorEmail = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 86: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Stored as text; no UUID format is checked.
                            this.orderUUID = reader.nextString();
                        }
                        else {
                            this.orderUUID = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.orderUUID = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 102: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Kept as one string; nothing here parses it into
                            // tipPlataRequestedByPaymentDetails, which this method never sets.
                            this.payment_details = reader.nextString();
                        }
                        else {
                            this.payment_details = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.payment_details = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 142: {
                    if(present) {
                        // Read through the Long adapter and unboxed. present is true on this path,
                        // so the adapter returns a non-null Long and unboxing does not throw; e.g.
                        // 123 gives id 123.
                        this.id = gson.getAdapter(Long.class).read(reader).longValue();
                    }
                    else {
                        // A null id is consumed but the field keeps its old value, 0 on a fresh
                        // Order.
                        reader.nextNull();
                    }

                    break;
                }
                case 146: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Phone numbers sent as JSON numbers come back as their text, e.g.
                            // 721000000 becomes "721000000", since nextString accepts numbers.
                            this.client_phone = reader.nextString();
                        }
                        else {
                            this.client_phone = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.client_phone = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 170: {
                    if(present) {
                        // Replaces any earlier payments list; a JSON null clears it, so callers of
                        // getPayments must allow null.
                        this.payments = gson.getAdapter(new OrderPaymentListTypeToken()).read(reader);
                    }
                    else {
                        this.payments = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 182: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Kept as the text from the JSON; nothing here parses or checks it as
                            // a date.
                            this.deliveryDate = reader.nextString();
                        }
                        else {
                            this.deliveryDate = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.deliveryDate = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 186: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Null clears the name, while an absent key leaves the earlier value.
                            this.client_first_name = reader.nextString();
                        }
                        else {
                            this.client_first_name = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.client_first_name = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 252: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Stored as text, so a numeric value sent as a JSON number is kept as
                            // its digits.
                            this.cod_fiscal = reader.nextString();
                        }
                        else {
                            this.cod_fiscal = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.cod_fiscal = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 259: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Free text kept as received; a JSON null clears it.
                            this.remarks = reader.nextString();
                        }
                        else {
                            this.remarks = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.remarks = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 262: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Kept as one string; no split into start and end is done here.
                            this.deliveryInterval = reader.nextString();
                        }
                        else {
                            this.deliveryInterval = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.deliveryInterval = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 289: {
                    if(present) {
                        // Items are read by the adapter behind ItemListTypeToken; the resulting
                        // list replaces this.items rather than being merged into it.
                        this.items = gson.getAdapter(new ItemListTypeToken()).read(reader);
                    }
                    else {
                        this.items = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 328: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Stored as text even though it reads like a flag: JSON true becomes
                            // "true", so callers compare strings, not booleans.
                            this.include_tableware = reader.nextString();
                        }
                        else {
                            this.include_tableware = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.include_tableware = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 335: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Kept as the raw text of the JSON value; a JSON null clears it.
                            this.source = reader.nextString();
                        }
                        else {
                            this.source = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.source = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 349: {
                    if(present) {
                        // Boxed, so unlike id and protocol, a null or absent discount stays null
                        // instead of falling back to 0.
                        this.global_discount = gson.getAdapter(Double.class).read(reader);
                    }
                    else {
                        this.global_discount = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 389: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Stored as text with no date parsing, the same as retrieved_at and
                            // deliveryDate.
                            this.paymentDate = reader.nextString();
                        }
                        else {
                            this.paymentDate = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.paymentDate = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 393: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Text with no check against a set of known values; any string or
                            // number is accepted.
                            this.type = reader.nextString();
                        }
                        else {
                            this.type = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.type = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 440: {
                    if(present) {
                        if(reader.peek() != JsonToken.BOOLEAN) {
                            // Address text as received; a boolean becomes "true" or "false".
                            this.client_address = reader.nextString();
                        }
                        else {
                            this.client_address = Boolean.toString(reader.nextBoolean());
                        }
                    }
                    else {
                        this.client_address = null;
                        reader.nextNull();
                    }

                    break;
                }
                case 479: {
                    if(present) {
                        // present is true on this path, so the Boolean adapter's result is
                        // non-null and unboxing does not throw; e.g. true sets protocol to true.
                        this.protocol = gson.getAdapter(Boolean.class).read(reader).booleanValue();
                    }
                    else {
                        // A null keeps the previous value, false on a fresh Order.
                        reader.nextNull();
                    }

                    break;
                }
                default: {
                    // Any index not handled above, including one for a transient field, has its
                    // value skipped so the loop can go on to the next key.
                    reader.skipValue();
                }
            }
        }

        // Consumes the closing brace, leaving the reader after this order for the caller, e.g. at
        // the next element of a list of orders.
        reader.endObject();
    }
}
