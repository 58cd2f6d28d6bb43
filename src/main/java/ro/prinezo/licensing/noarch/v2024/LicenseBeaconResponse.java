/*
 * Holds the results returned for an installation: an encrypted license and an encrypted symmetric
 * key as byte arrays, a Base64 public key string, install and session UUIDs, a details URL and an
 * error text from the server. It converts these to and from a JSON object keyed by numeric ids.
 * toJson emits the fields in a fixed order: 468, 100, 538, 227, 318, 210, 140. fromJson accepts
 * them in any order and skips ids it does not know. The two byte arrays and the public key have no
 * setters, so within this class only fromJson assigns them.
 */
package ro.prinezo.licensing.noarch.v2024;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.UUID;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;

public class LicenseBeaconResponse implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Written under id 468 with no surrounding identity check. It is read back through the Gson
     * instance's byte[] adapter.
     */
    private byte[] encryptedLicense;
    // the public key base 64
    private String publicKeyByteArrayBase64;
    private byte[] symmetricalKeyEncrypted;
    private UUID installId;
    private UUID sessionId;
    private String installIdDetailsURL;
    // errors sent from the server to the client
    String errorsFromServer;


    public UUID getInstallId() {
        return installId;
    }

    public void setInstallId(UUID installId) {
        this.installId = installId;
    }

    public UUID getSessionId() {
        return sessionId;
    }

    public void setSessionId(UUID session) {
        this.sessionId = session;
    }

    public String getErrorsFromServer() {
        return errorsFromServer;
    }

    public void setErrorsFromServer(String errorsFromServer) {
        this.errorsFromServer = errorsFromServer;
    }

    public String getInstallIdDetailsURL() {
        return installIdDetailsURL;
    }

    public void setInstallIdDetailsURL(String installIdDetailsURL) {
        this.installIdDetailsURL = installIdDetailsURL;
    }

    /**
     * Returns the stored array itself rather than a copy, so a caller that changes its bytes
     * changes this object's state. getSymmetricalKeyEncrypted behaves the same way.
     */
    public byte[] getEncryptedLicense() {
        return encryptedLicense;
    }

    public String getPublicKeyByteArrayBase64() {
        return publicKeyByteArrayBase64;
    }

    public byte[] getSymmetricalKeyEncrypted() {
        return symmetricalKeyEncrypted;
    }

    // Field names are written as numeric ids; the identity checks never match, so every field is written.
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter nameWriter) throws IOException {
        writer.beginObject();
        nameWriter.writeName(writer, 468);
        // The Gson instance decides how the bytes appear in JSON. With Gson's own array handling,
        // the bytes {1, 2} are written as [1,2], and fromJson expects whatever shape this same
        // adapter produces.
        byte[] bArr = encryptedLicense;
        GsonAdapters.getAdapter(gson, byte[].class, bArr).write(writer, bArr);
        if (this != (Object) publicKeyByteArrayBase64) {
            nameWriter.writeName(writer, 100);
            // JsonWriter.value writes a null String as JSON null, and fromJson maps that back to a
            // null field.
            writer.value(publicKeyByteArrayBase64);
        }
        nameWriter.writeName(writer, 538);
        byte[] bArr2 = symmetricalKeyEncrypted;
        GsonAdapters.getAdapter(gson, byte[].class, bArr2).write(writer, bArr2);
        if (this != (Object) installId) {
            nameWriter.writeName(writer, 227);
            UUID uuid = installId;
            GsonAdapters.getAdapter(gson, UUID.class, uuid).write(writer, uuid);
        }
        if (this != (Object) sessionId) {
            nameWriter.writeName(writer, 318);
            UUID uuid2 = sessionId;
            GsonAdapters.getAdapter(gson, UUID.class, uuid2).write(writer, uuid2);
        }
        if (this != (Object) installIdDetailsURL) {
            nameWriter.writeName(writer, 210);
            writer.value(installIdDetailsURL);
        }
        if (this != (Object) errorsFromServer) {
            nameWriter.writeName(writer, 140);
            writer.value(errorsFromServer);
        }
        writer.endObject();
    }

    // Field names are read as numeric ids; unknown ids are skipped.
    public void fromJson(Gson gson, JsonReader reader, FieldIndexReader indexReader) throws IOException {
        reader.beginObject();
        // If any adapter or read throws partway through, fromJson stops there. Fields already read
        // keep their new values, so the object can end up partly updated.
        while (reader.hasNext()) {
            int i = indexReader.nextNameIndex(reader);
            // Checked once per entry. A JSON null sets the field to null and is consumed with
            // nextNull, which keeps the next iteration aligned on a name.
            boolean isNotNull = reader.peek() != JsonToken.NULL;
            switch (i) {
                case 100:
                    if (isNotNull) {
                        // String fields also accept a JSON boolean and store its text, so true
                        // becomes "true". nextString returns a number as its literal text, while
                        // an object or array makes nextString throw IllegalStateException.
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            publicKeyByteArrayBase64 = reader.nextString();
                            break;
                        } else {
                            publicKeyByteArrayBase64 = Boolean.toString(reader.nextBoolean());
                            break;
                        }
                    } else {
                        publicKeyByteArrayBase64 = null;
                        reader.nextNull();
                        break;
                    }
                case 140:
                    if (isNotNull) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            errorsFromServer = reader.nextString();
                            break;
                        } else {
                            errorsFromServer = Boolean.toString(reader.nextBoolean());
                            break;
                        }
                    } else {
                        errorsFromServer = null;
                        reader.nextNull();
                        break;
                    }
                case 210:
                    if (isNotNull) {
                        if (reader.peek() != JsonToken.BOOLEAN) {
                            installIdDetailsURL = reader.nextString();
                            break;
                        } else {
                            installIdDetailsURL = Boolean.toString(reader.nextBoolean());
                            break;
                        }
                    } else {
                        installIdDetailsURL = null;
                        reader.nextNull();
                        break;
                    }
                case 227:
                    if (isNotNull) {
                        // Both UUID fields use the Gson instance's UUID adapter. A value it cannot
                        // parse ends the whole read with that adapter's exception.
                        installId = gson.getAdapter(UUID.class).read(reader);
                        break;
                    } else {
                        installId = null;
                        reader.nextNull();
                        break;
                    }
                case 318:
                    if (isNotNull) {
                        sessionId = gson.getAdapter(UUID.class).read(reader);
                        break;
                    } else {
                        sessionId = null;
                        reader.nextNull();
                        break;
                    }
                case 468:
                    if (isNotNull) {
                        encryptedLicense = gson.getAdapter(byte[].class).read(reader);
                        break;
                    } else {
                        encryptedLicense = null;
                        reader.nextNull();
                        break;
                    }
                case 538:
                    if (isNotNull) {
                        symmetricalKeyEncrypted = gson.getAdapter(byte[].class).read(reader);
                        break;
                    } else {
                        symmetricalKeyEncrypted = null;
                        reader.nextNull();
                        break;
                    }
                default:
                    reader.skipValue();
                    break;
            }
        }
        // Runs only after every entry has been consumed, including skipped ones, so the reader is
        // left just past this object for any caller reading further.
        reader.endObject();
    }
}
