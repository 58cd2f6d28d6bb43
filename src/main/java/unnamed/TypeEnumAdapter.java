/*
 * Maps the three LabelKey constants EN, CN and RO to integer indexes on output and back on input.
 * It writes with nameWriter.writeValue and reads with nameReader.nextStringIndex. The two tables
 * must stay in step, since a code that only one side knows will not round-trip.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class TypeEnumAdapter extends TypeAdapter implements CustomTypeAdapter
{
    public TypeEnumAdapter(FieldIndexReader nameReader, FieldNameWriter nameWriter) {
        this.nameReader = nameReader;
        this.nameWriter = nameWriter;
    }

    @Override
    public void write(JsonWriter out, Object value) throws IOException
    {
        if (value == null) {
            out.nullValue();
            return;
        }
        final int typeId;
        if (value == LabelKey.EN) {
            typeId = 92;
        } else if (value == LabelKey.CN) {
            typeId = 51;
        } else if (value == LabelKey.RO) {
            typeId = 290;
        } else {
            // Any other LabelKey gets -1, which read has no case for, so it reads back as null.
            typeId = -1;
        }
        nameWriter.writeValue(out, typeId);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        // This uses nextStringIndex, not nextNameIndex, because here the id is the value itself and
        // not a field name.
        final int ordId = nameReader.nextStringIndex(in);
        switch (ordId)
        {
            case 92:
                return LabelKey.EN;
            case 51:
                return LabelKey.CN;
            case 290:
                return LabelKey.RO;
            // no default
        }
        // An unmatched index, for example 43, gives null rather than an error.
        return null;
    }
    
    private FieldIndexReader nameReader;
    private FieldNameWriter nameWriter;
}
