package unnamed;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Writes the member name, or the string value, that an integer code of the shared name table
 * (NameIndexAdapter) stands for.
 */
public interface FieldNameWriter {

    /**
     * The reverse of FieldIndexReader: writes the text that a code was read from.
     */
    void writeName(JsonWriter jsonWriter, int index) throws IOException;

    void writeValue(JsonWriter jsonWriter, int index) throws IOException;
}
