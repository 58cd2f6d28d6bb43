/*
 * Holds a binary blob as a row of the files table; Clients and Location reference such a row as
 * id_file. JSON conversion uses the same field-index scheme as those classes, with 142 for id and
 * 163 for status. fromJson fills this instance from the indices that FieldIndexReader returns and
 * skips unknown ones. toJson writes id and key only when they are set, and writes status and blob
 * on every call.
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
import java.util.Arrays;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

@DatabaseTable(
        tableName = "files"
)
public class Files implements Serializable,
        ProguardKeepMethods,
        ProguardKeepNames {

    /**
     * Column names for queries; each equals the default column name of the field it names.
     */
    public static final String KEY = "key";
    public static final String ID = "id";

    @DatabaseField(generatedId = true, unique = true)
    private Integer id;

    @DatabaseField
    private boolean status;

    /**
     * BYTE_ARRAY tells ORMLite to store the array's bytes in the column; ORMLite does not choose
     * that type for a byte[] field on its own.
     */
    @DatabaseField(dataType = DataType.BYTE_ARRAY)
    private byte[] blob;

    @DatabaseField
    private String key;

    public Files() { }

    /**
     * Leaves id null for the database to assign and key null.
     */
    public Files(boolean status, byte[] blob) {
        this.status = status;
        this.blob = blob;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public byte[] getBlob() {
        return blob;
    }

    public void setBlob(byte[] blob) {
        this.blob = blob;
    }

    public void setKey(String key) {
        this.key = key;
    }

    /**
     * Prints only the blob, one number per byte, so a large file produces a very long string.
     */
    @Override
    public String toString() {
        return "Files{" +
                "blob=" + Arrays.toString(blob) +
                '}';
    }

    /**
     * Follows the same rules as Clients.fromJson. Absent names keep the current value. A null
     * status is consumed without changing status. Strings accept numbers and booleans as text.
     */
    public void fromJson(Gson gson, JsonReader jsonReader, FieldIndexReader fieldIndexReader) throws IOException {
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            switch (fieldIndexReader.nextNameIndex(jsonReader)) {
                case 142 /* id */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        this.id = gson.getAdapter(Integer.class).read(jsonReader);
                        break;
                    } else {
                        this.id = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 144:
                case 292:
                    // these indices are not mapped to a field; their value is skipped
                    jsonReader.skipValue();
                    break;
                case 163 /* status */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        this.status = gson.getAdapter(Boolean.class).read(jsonReader).booleanValue();
                        break;
                    } else {
                        jsonReader.nextNull();
                    }
                    break;
                // 311 is the index toJson writes key under.
                case 311:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        if (jsonReader.peek() != JsonToken.BOOLEAN) {
                            this.key = jsonReader.nextString();
                        } else {
                            this.key = Boolean.toString(jsonReader.nextBoolean());
                        }
                        break;
                    } else {
                        this.key = null;
                        jsonReader.nextNull();
                    }
                    break;
                case 500 /* blob */:
                    if (jsonReader.peek() != JsonToken.NULL) {
                        // Gson's byte[] adapter and its JSON format decide how the bytes are read.
                        this.blob = (byte[]) gson.getAdapter(byte[].class).read(jsonReader);
                        break;
                    } else {
                        this.blob = null;
                        jsonReader.nextNull();
                    }
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        jsonReader.endObject();
    }

    public void toJson(Gson gson, JsonWriter jsonWriter, FieldNameWriter fieldNameWriter) throws IOException {
        jsonWriter.beginObject();
        if (this.id != null) {
            fieldNameWriter.writeName(jsonWriter, 142 /* id */);
            GsonAdapters.getAdapter(gson, Integer.class, this.id).write(jsonWriter, this.id);
        }
        // status and blob have no null check, unlike id and key, so they are written on every
        // call.
        fieldNameWriter.writeName(jsonWriter, 163 /* status */);
        jsonWriter.value(this.status);
        fieldNameWriter.writeName(jsonWriter, 500 /* blob */);
        GsonAdapters.getAdapter(gson, byte[].class, this.blob).write(jsonWriter, this.blob);
        if (this.key != null) {
            fieldNameWriter.writeName(jsonWriter, 311 /* key */);
            jsonWriter.value(this.key);
        }
        jsonWriter.endObject();
    }
}
