/*
 * Holds export settings and serializes them by hand as a JSON object with numeric field ids. The
 * settings are an upload URL, a local file name, a date format string, request properties as a
 * string map, and two lists of allowed type names. toJson writes the fields in the order 326, 124,
 * 2, 134, 247, 464. fromJson reads them in any order and skips unknown ids. Only requestProperties
 * has a setter, and the two lists are public fields. Within this class, only fromJson assigns the
 * URL, file name and date format.
 */
package ro.prinezo.utils.noarch;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;
import unnamed.StringListTypeToken;
import unnamed.StringMapTypeToken;

/**
 * Export settings read and written through numeric field ids; both string-list fields, 247 and
 * 464, go through StringListTypeToken.
 */
public class FileOrUrlExportConfig implements Serializable, ProguardKeepMethods, ProguardKeepNames {
    private String uploadURL;
    private String localFilename;
    private String dateFormat;
    /**
     * Written and read under id 134 as Map<String, String> through StringMapTypeToken. The setter
     * stores the given reference without copying it.
     */
    private Map<String, String> requestProperties;

    /**
     * Public, so outside code can replace or change the list between calls. fromJson replaces the
     * reference with the list the adapter returns rather than adding to the existing one.
     */
    public List<String> allowedMessagesTypes;

    public List<String> allowedRecommendedActionTypes;

    public String getUploadURL() {
        return uploadURL;
    }

    public String getLocalFilename() {
        return localFilename;
    }

    public String getDateFormat() {
        return dateFormat;
    }

    public Map<String, String> getRequestProperties() {
        return requestProperties;
    }

    public void setRequestProperties(Map<String, String> params) {
        requestProperties = params;
    }

    public List<String> getAllowedMessagesTypes() {
        return allowedMessagesTypes;
    }

    public List<String> getAllowedRecommendedActionTypes() {
        return allowedRecommendedActionTypes;
    }

    @Override
    public String toString() {
        // Concatenates every field. A null string field prints inside quotes, so a null uploadURL
        // shows as uploadURL='null', the same as the text "null". The map and lists print through
        // their own toString.
        return "FileOrUrlExportConfig{uploadURL='" + this.uploadURL + '\'' + ", localFilename='" + this.localFilename + '\'' + ", dateFormat='" + this.dateFormat + '\'' + ", requestProperties=" + this.requestProperties + ", allowedMessagesTypes=" + this.allowedMessagesTypes + ", allowedRecommendedActionTypes=" + this.allowedRecommendedActionTypes + '}';
    }

    // Field names are written as numeric ids; the identity checks never match, so every field is written.
    public void toJson(Gson gson, JsonWriter writer, FieldNameWriter nameWriter) throws IOException {
        writer.beginObject();
        if (this != (Object) uploadURL) {
            nameWriter.writeName(writer, 326);
            writer.value(uploadURL);
        }
        if (this != (Object) localFilename) {
            nameWriter.writeName(writer, 124);
            writer.value(localFilename);
        }
        if (this != (Object) dateFormat) {
            nameWriter.writeName(writer, 2);
            // The date format goes out under id 2, which case 2 in fromJson reads back into
            // dateFormat.
            writer.value(dateFormat);
        }
        if (this != (Object) requestProperties) {
            nameWriter.writeName(writer, 134);
            // StringMapTypeToken is used on both sides for id 134. If the token type changes here,
            // case 134 must change with it so both name the same type.
            GsonAdapters.getAdapter(gson, new StringMapTypeToken(), requestProperties).write(writer, requestProperties);
        }
        if (this != (Object) allowedMessagesTypes) {
            nameWriter.writeName(writer, 247);
            GsonAdapters.getAdapter(gson, new StringListTypeToken(), allowedMessagesTypes).write(writer, allowedMessagesTypes);
        }
        if (this != (Object) allowedRecommendedActionTypes) {
            nameWriter.writeName(writer, 464);
            GsonAdapters.getAdapter(gson, new StringListTypeToken(), allowedRecommendedActionTypes).write(writer, allowedRecommendedActionTypes);
        }
        writer.endObject();
    }

    // Field names are read as numeric ids; unknown ids are skipped.
    public void fromJson(Gson gson, JsonReader json, FieldIndexReader indexReader) throws IOException {
        json.beginObject();
        while (json.hasNext()) {
            int i = indexReader.nextNameIndex(json);
            // Peeked before the switch so that every case can turn a JSON null into a null field
            // and consume the token with nextNull.
            boolean nextIsNotNull = json.peek() != JsonToken.NULL;
            switch (i) {
                case 2:
                    if (nextIsNotNull) {
                        // Text fields accept a JSON boolean as its text, so false is stored as
                        // "false". Numbers come back from nextString as their literal text, while
                        // an object or array there makes nextString throw IllegalStateException.
                        if (json.peek() != JsonToken.BOOLEAN) {
                            dateFormat = json.nextString();
                            break;
                        } else {
                            dateFormat = Boolean.toString(json.nextBoolean());
                            break;
                        }
                    } else {
                        dateFormat = null;
                        json.nextNull();
                        break;
                    }
                case 124:
                    if (nextIsNotNull) {
                        if (json.peek() != JsonToken.BOOLEAN) {
                            localFilename = json.nextString();
                            break;
                        } else {
                            localFilename = Boolean.toString(json.nextBoolean());
                            break;
                        }
                    } else {
                        localFilename = null;
                        json.nextNull();
                        break;
                    }
                case 134:
                    if (nextIsNotNull) {
                        requestProperties = gson.getAdapter(new StringMapTypeToken()).read(json);
                        break;
                    } else {
                        requestProperties = null;
                        json.nextNull();
                        break;
                    }
                case 247:
                    if (nextIsNotNull) {
                        allowedMessagesTypes = gson.getAdapter(new StringListTypeToken()).read(json);
                        break;
                    } else {
                        allowedMessagesTypes = null;
                        json.nextNull();
                        break;
                    }
                case 326:
                    if (nextIsNotNull) {
                        if (json.peek() != JsonToken.BOOLEAN) {
                            uploadURL = json.nextString();
                            break;
                        } else {
                            uploadURL = Boolean.toString(json.nextBoolean());
                            break;
                        }
                    } else {
                        uploadURL = null;
                        json.nextNull();
                        break;
                    }
                case 464:
                    if (nextIsNotNull) {
                        allowedRecommendedActionTypes = gson.getAdapter(new StringListTypeToken()).read(json);
                        break;
                    } else {
                        allowedRecommendedActionTypes = null;
                        json.nextNull();
                        break;
                    }
                default:
                    // Drops the entire value, nested objects and arrays included, so an unknown id
                    // never leaves the reader partway through a value.
                    json.skipValue();
                    break;
            }
        }
        // Requires the closing brace, which the loop reaches only after consuming every entry,
        // skipped ones included.
        json.endObject();
    }
}
