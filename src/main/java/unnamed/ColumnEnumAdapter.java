/*
 * Converts the three ColumnKind constants to single integer indexes and back. write hands the
 * index to nameWriter.writeValue, and read takes it from nameReader.nextStringIndex. The two
 * methods hold mirror tables, so an index added to one must be added to the other, or that
 * constant will not come back as itself.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public final class ColumnEnumAdapter extends TypeAdapter implements CustomTypeAdapter
{
    public ColumnEnumAdapter(FieldIndexReader nameReader, FieldNameWriter nameWriter) {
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
        if (value == ColumnKind.PRICES) {
            typeId = 184;
        } else if (value == ColumnKind.AVAILABLE_IN_THIS_ROLE) {
            typeId = 11;
        } else if (value == ColumnKind.WEIGHT_MODIFIER) {
            typeId = 466;
        } else {
            // Any other non-null value gets -1; read has no case for -1, so that index reads back
            // as null.
            typeId = -1;
        }
        nameWriter.writeValue(out, typeId);
    }

    @Override
    public Object read(JsonReader in) throws IOException
    {
        final int ordId = nameReader.nextStringIndex(in);
        switch (ordId)
        {
            case 184:
                return ColumnKind.PRICES;
            case 11:
                return ColumnKind.AVAILABLE_IN_THIS_ROLE;
            case 466:
                return ColumnKind.WEIGHT_MODIFIER;
            // no default
        }
        // An unmatched index, for example 43, gives null rather than an error.
        return null;
    }
    
    private FieldIndexReader nameReader;
    private FieldNameWriter nameWriter;
}
