/*
 * Holds three settings and reads or writes them as one JSON object. Its keys come from the numeric
 * ids handled by FieldNameWriter and FieldIndexReader, not from the field names. toJson and
 * fromJson pair the same id with each field (193, 66, 499). Changing an id on only one side makes
 * that value read back as an unknown key and be skipped.
 */
package ro.ixsanix.restaurant.modules.invoicepaybycode;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

/**
 * Settings for paying an invoice by its code: where the invoice and its status are looked up, and
 * whether the payment must go through the POS. Written under the ids of url, statusUrl and
 * requirePOSPayment.
 */
public class InvoicePayByCodeConfiguration implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String url;
    private String statusUrl;
    private boolean requirePOSPayment;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getStatusUrl() {
        return statusUrl;
    }

    public void setStatusUrl(String statusUrl) {
        this.statusUrl = statusUrl;
    }

    public boolean isRequirePOSPayment() {
        return requirePOSPayment;
    }

    public void setRequirePOSPayment(boolean requirePOSPayment) {
        this.requirePOSPayment = requirePOSPayment;
    }

    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter nameWriter) throws IOException {
        writer.beginObject();
        // All three members are always written in this order, whatever their values.
        nameWriter.writeName(writer, 193);
        writer.value(url);
        nameWriter.writeName(writer, 66);
        writer.value(statusUrl);
        nameWriter.writeName(writer, 499);
        writer.value(requirePOSPayment);
        writer.endObject();
    }

    // Unknown ids are skipped; a null boolean keeps the current value.
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader indexReader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            // Only the name is consumed here and mapped to its id. The value is still pending.
            int i = indexReader.nextNameIndex(reader);
            // A JSON null clears url or statusUrl. For id 499 and for unknown ids the null is
            // consumed and nothing changes.
            if (reader.peek() == JsonToken.NULL) {
                reader.nextNull();
                if (i == 193) {
                    url = null;
                } else if (i == 66) {
                    statusUrl = null;
                }
                // The null has already been consumed, so the switch below must not read it again.
                continue;
            }
            switch (i) {
                case 193:
                    url = reader.nextString();
                    break;
                case 66:
                    statusUrl = reader.nextString();
                    break;
                case 499:
                    // nextBoolean throws IllegalStateException when the value is not true or
                    // false, for example "yes".
                    requirePOSPayment = reader.nextBoolean();
                    break;
                default:
                    // skipValue also consumes a nested object or array, so the loop stays on
                    // member boundaries.
                    reader.skipValue();
                    break;
            }
        }
        // endObject succeeds only because every member value was read or skipped above.
        reader.endObject();
    }
}
