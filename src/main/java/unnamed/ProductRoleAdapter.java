/*
 * Gson adapter mapping the four ProductRole constants to fixed integer codes and back, writing
 * through codeWriter and reading through codeReader. Any other non-null role is written as -1.
 * read has no case for -1 or for any unknown code, so such values come back as null instead of
 * raising an error.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

import ro.prinezo.utils.noarch.ProductRole;

/**
 * Gson type adapter that writes and reads ProductRole values as numeric codes.
 */
public final class ProductRoleAdapter extends TypeAdapter implements CustomTypeAdapter {
    private FieldIndexReader codeReader;
    private FieldNameWriter codeWriter;

    public ProductRoleAdapter(final FieldIndexReader codeReader, final FieldNameWriter codeWriter) {
        this.codeReader = codeReader;
        this.codeWriter = codeWriter;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws java.io.IOException {
        if (value == null)
            out.nullValue();
        else {
            // emit code
            codeWriter.writeValue(out, (value == ProductRole.MenuSale) ? 235
                    : (value == ProductRole.SingleProductSalePOS) ? 130
                            : (value == ProductRole.DeverTopMenu) ? 183
                                    : (value == ProductRole.DeverTopDelivery) ? 98 : -1);
        }
    }

    /**
     * The code comes from codeReader.nextStringIndex, and each case mirrors one branch of write,
     * so a written role reads back as the same constant.
     */
    @Override
    public final Object read(JsonReader in) throws java.io.IOException {
        // parse the code
        switch (codeReader.nextStringIndex(in)) {
        case 235:
            return ProductRole.MenuSale;
        case 130:
            return ProductRole.SingleProductSalePOS;
        case 183:
            return ProductRole.DeverTopMenu;
        case 98:
            return ProductRole.DeverTopDelivery;
        // This also covers -1, so a role outside the four listed does not survive a round trip.
        default:
            return null;
        }
    }
}
