package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;

/**
 * Reads JSON member names and string values as the integer codes of the shared name table
 * (NameIndexAdapter); -1 stands for a name that is not in the table, whose value the caller skips.
 */
public interface FieldIndexReader {

    /**
     * After -1 the caller must skip the member's value itself.
     */
    int nextNameIndex(JsonReader jsonReader) throws IOException;

    int nextStringIndex(JsonReader jsonReader) throws IOException;
}
