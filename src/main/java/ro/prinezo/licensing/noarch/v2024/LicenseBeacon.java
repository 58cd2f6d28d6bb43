/*
 * Holds install and reseller UUIDs, a LicenseRequest, its LicenseRequestType and a map of ParamKey
 * to string details, and converts them to and from a JSON object by hand. toJson writes each field
 * under a numeric id through a FieldNameWriter. fromJson reads names back as ids through a
 * FieldIndexReader and switches on them. Each id must therefore stay paired across both methods;
 * installId, for example, is 227 on both sides. The caller supplies the Gson instance, which
 * provides every value adapter. Apart from systemInfo, every field starts as null.
 */
package ro.prinezo.licensing.noarch.v2024;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;
import unnamed.LicenseRequest;
import unnamed.ParamKey;
import unnamed.ParamKeyMapTypeToken;

public class LicenseBeacon implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    private UUID installId;
    private UUID resellerId;
    private LicenseRequest licenseRequest;
    LicenseRequestType licenseRequestType;
    /**
     * Starts as an empty HashMap. A beacon read from JSON that lacks id 155 keeps this empty map,
     * while an explicit JSON null under 155 replaces it with null.
     */
    private Map<ParamKey, String> systemInfo = new HashMap<>();

    public UUID getInstallId() {
        return installId;
    }

    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    /**
     * Stores the caller's map reference as given. A null argument is accepted and replaces the
     * default empty map.
     */
    public void setSystemInfo(Map<ParamKey, String> systemInfo) {
        this.systemInfo = systemInfo;
    }

    public void setLicenseRequest(LicenseRequest licenseRequest) {
        this.licenseRequest = licenseRequest;
    }

    public LicenseRequestType getLicenseRequestType() {
        return licenseRequestType;
    }

    public void setLicenseRequestType(LicenseRequestType licenseRequestType) {
        this.licenseRequestType = licenseRequestType;
    }

    public UUID getResellerId() {
        return resellerId;
    }

    public void setResellerId(UUID resellerId) {
        this.resellerId = resellerId;
    }

    // Field names are written as numeric ids; the identity checks never match, so every field is written.
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter nameWriter) throws IOException {
        writer.beginObject();
        if (this != (Object) installId) {
            nameWriter.writeName(writer, 227);
            UUID uuid = installId;
            GsonAdapters.getAdapter(gson, UUID.class, uuid).write(writer, uuid);
        }
        if (this != (Object) resellerId) {
            nameWriter.writeName(writer, 407);
            UUID uuid2 = resellerId;
            GsonAdapters.getAdapter(gson, UUID.class, uuid2).write(writer, uuid2);
        }
        if (this != (Object) licenseRequest) {
            nameWriter.writeName(writer, 118);
            LicenseRequest request = licenseRequest;
            GsonAdapters.getAdapter(gson, LicenseRequest.class, request).write(writer, request);
        }
        if (this != (Object) licenseRequestType) {
            nameWriter.writeName(writer, 266);
            LicenseRequestType requestType = licenseRequestType;
            GsonAdapters.getAdapter(gson, LicenseRequestType.class, requestType).write(writer, requestType);
        }
        if (this != (Object) systemInfo) {
            nameWriter.writeName(writer, 155);
            Map<ParamKey, String> map = systemInfo;
            // A fresh ParamKeyMapTypeToken is built on every call to pick the adapter for
            // Map<ParamKey, String>; the read in case 155 must use the same token type.
            GsonAdapters.getAdapter(gson, new ParamKeyMapTypeToken(), map).write(writer, map);
        }
        writer.endObject();
    }

    // Field names are read as numeric ids; unknown ids are skipped.
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader indexReader) throws IOException {
        reader.beginObject();
        // Keys may arrive in any order. Each pass consumes one name and one value, and a repeated
        // id overwrites the earlier value. An id missing from the input leaves its field as it was
        // before the call.
        while (reader.hasNext()) {
            int i = indexReader.nextNameIndex(reader);
            // A JSON null is handled here rather than by the adapters. The field is set to null,
            // and nextNull consumes the token so the next pass starts at a name.
            boolean isNotNull = reader.peek() != JsonToken.NULL;
            switch (i) {
                case 118:
                    if (isNotNull) {
                        licenseRequest = gson.getAdapter(LicenseRequest.class).read(reader);
                    } else {
                        licenseRequest = null;
                        reader.nextNull();
                    }
                    break;
                case 155:
                    if (isNotNull) {
                        systemInfo = gson.getAdapter(new ParamKeyMapTypeToken()).read(reader);
                    } else {
                        systemInfo = null;
                        reader.nextNull();
                    }
                    break;
                case 227:
                    if (isNotNull) {
                        installId = gson.getAdapter(UUID.class).read(reader);
                    } else {
                        installId = null;
                        reader.nextNull();
                    }
                    break;
                case 266:
                    if (isNotNull) {
                        licenseRequestType = gson.getAdapter(LicenseRequestType.class).read(reader);
                    } else {
                        licenseRequestType = null;
                        reader.nextNull();
                    }
                    break;
                case 407:
                    if (isNotNull) {
                        resellerId = gson.getAdapter(UUID.class).read(reader);
                    } else {
                        resellerId = null;
                        reader.nextNull();
                    }
                    break;
                default:
                    // skipValue consumes a whole nested object or array as well, so an unknown id
                    // with a structured value does not leave the loop partway through a value.
                    reader.skipValue();
                    break;
            }
        }
        // Succeeds only at the object's closing brace, which is where the reader stands once
        // hasNext returns false.
        reader.endObject();
    }
}
