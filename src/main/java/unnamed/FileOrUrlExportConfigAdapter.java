/*
 * Gson adapter that hands (de)serialization of FileOrUrlExportConfig to the object itself. write
 * passes the object, the Gson instance and codeWriter to its toJson. read builds an empty instance
 * and lets fromJson fill it from the reader with codeReader. JSON null maps to Java null both
 * ways.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.prinezo.utils.noarch.FileOrUrlExportConfig;

public final class FileOrUrlExportConfigAdapter extends TypeAdapter implements CustomTypeAdapter {
    private Gson gson;
    private FieldIndexReader codeReader;
    private FieldNameWriter codeWriter;

    public FileOrUrlExportConfigAdapter(final Gson gson, final FieldIndexReader codeReader,
            final FieldNameWriter codeWriter) {
        this.gson = gson;
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        if (value == null) {
            out.nullValue();
        } else {
            // call the custom serializer
            ((FileOrUrlExportConfig) value).toJson(gson, out, codeWriter);
        }
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        FileOrUrlExportConfig result = null;
        // The null token is consumed so the reader stays positioned after it for the next value.
        if (in.peek() == JsonToken.NULL) {
            in.skipValue();
            result = null;
        } else {
            // fromJson must read exactly this object's tokens from the stream, because the adapter
            // does not check what is left behind.
            result = new FileOrUrlExportConfig();
            result.fromJson(gson, in, codeReader);
        }
        return result;
    }
}
