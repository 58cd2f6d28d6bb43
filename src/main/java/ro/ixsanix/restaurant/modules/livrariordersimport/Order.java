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

/**
 * An imported order with its items, payments, invoices and fiscal receipts, serialized by hand
 * through toJson and fromJson where each field is keyed by a numeric index.
 */
public class Order implements Serializable, ProguardKeepMethods, ProguardKeepNames {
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
    private List<Item> items;
    private List<OrderPayment> payments;
    private boolean protocol;
    private Double global_discount;

    /**
     * Starts as an empty list so a fresh order never returns null. fromJson still sets it to null
     * when the input holds a JSON null.
     */
    private List<FacturaByOrder> associatedInvoices = new ArrayList<>();
    private List<FiscalReceiptInfo> fiscalReceiptInfos = new ArrayList<>();

    /**
     * Transient fields are kept out of Java serialization and never appear in toJson or fromJson,
     * so they are lost on every round trip and must be set again after loading.
     */
    private transient String origin;
    private transient Date dateadded;

    private transient TipPlataPaymentDetails tipPlataRequestedByPaymentDetails;
    /**
     * Holds the error message, if any, produced while filling tipPlataRequestedByPaymentDetails.
     */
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
        return items;
    }

    /**
     * Takes a raw List, so the element type is not checked here; any element that is not an Item
     * fails only when it is read as one later.
     */
    public void setItems(List items) {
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
        writer.beginObject();
        FieldNameWriter names = nameWriter;
        JsonWriter out = writer;
        Gson context = gson;
        Order order = this;
        // id is a primitive long and is always written; an order whose id was never set is written
        // with id 0.
        names.writeName(out, 142);
        GsonAdapters.getAdapter(context, Long.TYPE, order.id).write(out, order.id);
        // The identity test compares the order with one of its own fields, so it is always true
        // and every nullable field is written, nulls included.
        if((Object) order != order.type) {
            names.writeName(out, 393);
            out.value(order.type);
        }

        if((Object) order != order.client_first_name) {
            names.writeName(out, 186);
            out.value(order.client_first_name);
        }

        if((Object) order != order.client_email) {
            names.writeName(out, 48);
            out.value(order.client_email);
        }

        if((Object) order != order.client_phone) {
            names.writeName(out, 146);
            out.value(order.client_phone);
        }

        if((Object) order != order.client_address) {
            names.writeName(out, 440);
            out.value(order.client_address);
        }

        if((Object) order != order.retrieved_at) {
            names.writeName(out, 34);
            out.value(order.retrieved_at);
        }

        if((Object) order != order.source) {
            names.writeName(out, 335);
            out.value(order.source);
        }

        if((Object) order != order.pickup_payment) {
            names.writeName(out, 60);
            out.value(order.pickup_payment);
        }

        if((Object) order != order.remarks) {
            names.writeName(out, 259);
            out.value(order.remarks);
        }

        if((Object) order != order.paymentDate) {
            names.writeName(out, 389);
            out.value(order.paymentDate);
        }

        if((Object) order != order.include_tableware) {
            names.writeName(out, 328);
            out.value(order.include_tableware);
        }

        if((Object) order != order.payment_details) {
            names.writeName(out, 102);
            out.value(order.payment_details);
        }

        if((Object) order != order.deliveryDate) {
            names.writeName(out, 182);
            out.value(order.deliveryDate);
        }

        if((Object) order != order.deliveryInterval) {
            names.writeName(out, 262);
            out.value(order.deliveryInterval);
        }

        if((Object) order != order.operatorEmail) {
            names.writeName(out, 73);
            out.value(order.operatorEmail);
        }

        if((Object) order != order.cod_fiscal) {
            names.writeName(out, 252);
            out.value(order.cod_fiscal);
        }

        if((Object) order != order.orderUUID) {
            names.writeName(out, 86);
            out.value(order.orderUUID);
        }

        // The list adapter is created again on every call. A null list is still passed to it and
        // written out.
        if((Object) order != order.items) {
            names.writeName(out, 289);
            GsonAdapters.getAdapter(context, new ItemListTypeToken(), order.items).write(out, order.items);
        }

        if((Object) order != order.payments) {
            names.writeName(out, 170);
            GsonAdapters.getAdapter(context, new OrderPaymentListTypeToken(), order.payments).write(out, order.payments);
        }

        // protocol is a primitive and is always written as true or false.
        names.writeName(out, 479);
        out.value(order.protocol);
        if((Object) order != order.global_discount) {
            names.writeName(out, 349);
            GsonAdapters.getAdapter(context, Double.class, order.global_discount).write(out, order.global_discount);
        }

        if((Object) order != order.associatedInvoices) {
            names.writeName(out, 28);
            GsonAdapters.getAdapter(context, new FacturaByOrderListTypeToken(), order.associatedInvoices).write(out, order.associatedInvoices);
        }

        if((Object) order != order.fiscalReceiptInfos) {
            names.writeName(out, 36);
            GsonAdapters.getAdapter(context, new FiscalReceiptInfoListTypeToken(), order.fiscalReceiptInfos).write(out, order.fiscalReceiptInfos);
        }

        writer.endObject();
    }

    /**
     * Reads fields in any order and skips unknown indexes. A field absent from the input keeps its
     * current value, so the two lists keep their empty defaults unless the input holds an explicit
     * null.
     */
    public void fromJson(final Gson gson, final JsonReader reader, final FieldIndexReader indexReader) throws IOException {
        reader.beginObject();
        while(reader.hasNext()) {
            int fieldIndex = indexReader.nextNameIndex(reader);
            JsonReader in = reader;
            Gson context = gson;
            Order order = this;
            // Peeked once before dispatch. A JSON null for id or protocol is consumed and the
            // field keeps its current value.
            boolean present = in.peek() != JsonToken.NULL ? true : false;
            switch(fieldIndex) {
                case 28: {
                    if(present) {
                        order.associatedInvoices = context.getAdapter(new FacturaByOrderListTypeToken()).read(in);
                    }
                    else {
                        order.associatedInvoices = null;
                        in.nextNull();
                    }

                    break;
                }
                case 34: {
                    if(present) {
                        // A boolean in a text field is kept as the text "true" or "false" instead
                        // of failing the read.
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.retrieved_at = in.nextString();
                        }
                        else {
                            order.retrieved_at = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.retrieved_at = null;
                        in.nextNull();
                    }

                    break;
                }
                case 36: {
                    if(present) {
                        order.fiscalReceiptInfos = context.getAdapter(new FiscalReceiptInfoListTypeToken()).read(in);
                    }
                    else {
                        order.fiscalReceiptInfos = null;
                        in.nextNull();
                    }

                    break;
                }
                case 48: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.client_email = in.nextString();
                        }
                        else {
                            order.client_email = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.client_email = null;
                        in.nextNull();
                    }

                    break;
                }
                case 60: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.pickup_payment = in.nextString();
                        }
                        else {
                            order.pickup_payment = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.pickup_payment = null;
                        in.nextNull();
                    }

                    break;
                }
                case 73: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.operatorEmail = in.nextString();
                        }
                        else {
                            order.operatorEmail = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.operatorEmail = null;
                        in.nextNull();
                    }

                    break;
                }
                case 86: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.orderUUID = in.nextString();
                        }
                        else {
                            order.orderUUID = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.orderUUID = null;
                        in.nextNull();
                    }

                    break;
                }
                case 102: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.payment_details = in.nextString();
                        }
                        else {
                            order.payment_details = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.payment_details = null;
                        in.nextNull();
                    }

                    break;
                }
                case 142: {
                    if(present) {
                        // The Long adapter reads the number; unboxing is safe because present has
                        // already excluded a JSON null.
                        order.id = context.getAdapter(Long.class).read(in).longValue();
                    }
                    else {
                        in.nextNull();
                    }

                    break;
                }
                case 146: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.client_phone = in.nextString();
                        }
                        else {
                            order.client_phone = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.client_phone = null;
                        in.nextNull();
                    }

                    break;
                }
                case 170: {
                    if(present) {
                        order.payments = context.getAdapter(new OrderPaymentListTypeToken()).read(in);
                    }
                    else {
                        order.payments = null;
                        in.nextNull();
                    }

                    break;
                }
                case 182: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.deliveryDate = in.nextString();
                        }
                        else {
                            order.deliveryDate = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.deliveryDate = null;
                        in.nextNull();
                    }

                    break;
                }
                case 186: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.client_first_name = in.nextString();
                        }
                        else {
                            order.client_first_name = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.client_first_name = null;
                        in.nextNull();
                    }

                    break;
                }
                case 252: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.cod_fiscal = in.nextString();
                        }
                        else {
                            order.cod_fiscal = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.cod_fiscal = null;
                        in.nextNull();
                    }

                    break;
                }
                case 259: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.remarks = in.nextString();
                        }
                        else {
                            order.remarks = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.remarks = null;
                        in.nextNull();
                    }

                    break;
                }
                case 262: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.deliveryInterval = in.nextString();
                        }
                        else {
                            order.deliveryInterval = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.deliveryInterval = null;
                        in.nextNull();
                    }

                    break;
                }
                case 289: {
                    if(present) {
                        order.items = context.getAdapter(new ItemListTypeToken()).read(in);
                    }
                    else {
                        order.items = null;
                        in.nextNull();
                    }

                    break;
                }
                case 328: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.include_tableware = in.nextString();
                        }
                        else {
                            order.include_tableware = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.include_tableware = null;
                        in.nextNull();
                    }

                    break;
                }
                case 335: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.source = in.nextString();
                        }
                        else {
                            order.source = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.source = null;
                        in.nextNull();
                    }

                    break;
                }
                case 349: {
                    if(present) {
                        order.global_discount = context.getAdapter(Double.class).read(in);
                    }
                    else {
                        order.global_discount = null;
                        in.nextNull();
                    }

                    break;
                }
                case 389: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.paymentDate = in.nextString();
                        }
                        else {
                            order.paymentDate = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.paymentDate = null;
                        in.nextNull();
                    }

                    break;
                }
                case 393: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.type = in.nextString();
                        }
                        else {
                            order.type = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.type = null;
                        in.nextNull();
                    }

                    break;
                }
                case 440: {
                    if(present) {
                        if(in.peek() != JsonToken.BOOLEAN) {
                            order.client_address = in.nextString();
                        }
                        else {
                            order.client_address = Boolean.toString(in.nextBoolean());
                        }
                    }
                    else {
                        order.client_address = null;
                        in.nextNull();
                    }

                    break;
                }
                case 479: {
                    if(present) {
                        // The Boolean adapter decides which tokens count as a boolean; unboxing is
                        // safe because the null case was handled before.
                        order.protocol = context.getAdapter(Boolean.class).read(in).booleanValue();
                    }
                    else {
                        in.nextNull();
                    }

                    break;
                }
                // Consumes the whole value, nested arrays included, so the reader stays lined up
                // on the next field name.
                default: {
                    in.skipValue();
                }
            }
        }

        reader.endObject();
    }
}
