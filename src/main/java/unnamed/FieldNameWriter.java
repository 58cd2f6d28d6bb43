package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the member name, or the string value, that an integer code of the shared name table
 * (NameIndexAdapter) stands for.
 */
public interface FieldNameWriter {

    void writeName(JsonWriter jsonWriter, int index) throws IOException;

    void writeValue(JsonWriter jsonWriter, int index) throws IOException;

    default void writeIndex(JsonWriter jsonWriter, int index) throws IOException {
        writeName(jsonWriter, index);
    }

    default void writeFieldName(JsonWriter jsonWriter, int index) throws IOException {
        writeName(jsonWriter, index);
    }

    /** Writes an id as a string value (an enum constant). */
    default void writeId(JsonWriter jsonWriter, int index) throws IOException {
        writeValue(jsonWriter, index);
    }

    default void writeCode(JsonWriter jsonWriter, int index) throws IOException {
        writeValue(jsonWriter, index);
    }
}
