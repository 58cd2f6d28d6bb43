/*
 * Holds one price entry made of double amounts and rates, three string codes and an int unit, and
 * streams it to and from a JSON object by hand. toJson writes every field in declaration order,
 * each after a fixed integer index passed to the FieldNameWriter. fromJson turns each incoming
 * name into an index through the FieldIndexReader and switches on it, so each field must use the
 * same index in both methods. Reading fills an already constructed instance: members absent from
 * the input keep the initial values, and members with unhandled indices are skipped.
 */
package ro.ixsanix.restaurant.modules.erpsapbyrpss.import2;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.Serializable;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.GsonAdapters;
import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;

public class ErpSapByRpssPrice implements Serializable, ProguardKeepNames, ProguardKeepMethods {

    // Valoarea pretului
    private double VALOARE_PRET = 19.82d;
    /**
     * NUMITOR and NUMARATOR start at zero. Because they are primitive doubles, fromJson can never
     * set them to null, and a JSON null leaves their current value untouched.
     */
    private double NUMITOR = 0d;
    private double NUMARATOR = 0d;
    // Curs valutar
    private double CURS = 4.95599d;
    private double RATA = 4.0d;
    private String MONEDA_PRET = "RON";
    private String MONEDA_RATA = "EUR";
    private String UM_RATA = "BUC";
    /**
     * Read back with JsonReader.nextInt, so input values must be whole numbers within int range.
     */
    private int UNITATE_RATA = 1;

    public double getVALOARE_PRET() {
        return VALOARE_PRET;
    }

    public void setVALOARE_PRET(double VALOARE_PRET) {
        this.VALOARE_PRET = VALOARE_PRET;
    }

    public double getNUMITOR() {
        return NUMITOR;
    }

    public void setNUMITOR(double NUMITOR) {
        this.NUMITOR = NUMITOR;
    }

    public double getNUMARATOR() {
        return NUMARATOR;
    }

    public void setNUMARATOR(double NUMARATOR) {
        this.NUMARATOR = NUMARATOR;
    }

    public double getCURS() {
        return CURS;
    }

    public void setCURS(double CURS) {
        this.CURS = CURS;
    }

    public double getRATA() {
        return RATA;
    }

    public void setRATA(double RATA) {
        this.RATA = RATA;
    }

    public String getMONEDA_PRET() {
        return MONEDA_PRET;
    }

    public void setMONEDA_PRET(String MONEDA_PRET) {
        this.MONEDA_PRET = MONEDA_PRET;
    }

    public String getMONEDA_RATA() {
        return MONEDA_RATA;
    }

    public void setMONEDA_RATA(String MONEDA_RATA) {
        this.MONEDA_RATA = MONEDA_RATA;
    }

    public String getUM_RATA() {
        return UM_RATA;
    }

    public void setUM_RATA(String UM_RATA) {
        this.UM_RATA = UM_RATA;
    }

    public int getUNITATE_RATA() {
        return UNITATE_RATA;
    }

    public void setUNITATE_RATA(int UNITATE_RATA) {
        this.UNITATE_RATA = UNITATE_RATA;
    }

    /**
     * Writes a complete object and leaves out no field. The five doubles go through the adapter
     * GsonAdapters returns for double, while the strings and the int go straight to the
     * JsonWriter. fromJson dispatches on indices, so the order used here does not constrain
     * reading the object back.
     */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter fieldNameWriter) throws IOException {
        out.beginObject();
        fieldNameWriter.writeName(out, 465);
        GsonAdapters.getAdapter(gson, double.class, VALOARE_PRET).write(out, VALOARE_PRET);
        fieldNameWriter.writeName(out, 403);
        GsonAdapters.getAdapter(gson, double.class, NUMITOR).write(out, NUMITOR);
        fieldNameWriter.writeName(out, 67);
        GsonAdapters.getAdapter(gson, double.class, NUMARATOR).write(out, NUMARATOR);
        fieldNameWriter.writeName(out, 280);
        GsonAdapters.getAdapter(gson, double.class, CURS).write(out, CURS);
        fieldNameWriter.writeName(out, 129);
        GsonAdapters.getAdapter(gson, double.class, RATA).write(out, RATA);
        // Reference comparison with this is always true: null strings are passed on to the writer too
        if ((Object) this != MONEDA_PRET) {
            fieldNameWriter.writeName(out, 362);
            out.value(MONEDA_PRET);
        }
        if ((Object) this != MONEDA_RATA) {
            fieldNameWriter.writeName(out, 398);
            out.value(MONEDA_RATA);
        }
        if ((Object) this != UM_RATA) {
            fieldNameWriter.writeName(out, 396);
            out.value(UM_RATA);
        }
        fieldNameWriter.writeName(out, 255);
        // Boxing selects JsonWriter.value(Number), so the default 1 is written as the number 1.
        out.value(Integer.valueOf(UNITATE_RATA));
        out.endObject();
    }

    /**
     * Expects the reader at the start of an object and consumes it up to and including its closing
     * brace, in whatever member order the input uses.
     */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader fieldIndexReader) throws IOException {
        in.beginObject();
        while (in.hasNext()) {
            int index = fieldIndexReader.nextNameIndex(in);
            // peek only looks at the next token, so this null test does not consume the value that
            // each case still has to read or skip.
            boolean notNull = in.peek() != JsonToken.NULL;
            switch (index) {
                case 67:
                    if (notNull) {
                        // For the primitive doubles, a JSON null is consumed and the field is left
                        // as it was; for example, a null under index 280 keeps CURS at 4.95599 on
                        // a fresh instance. A non-null value is read as a boxed Double and unboxed
                        // on assignment.
                        NUMARATOR = gson.getAdapter(Double.class).read(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                case 129:
                    if (notNull) {
                        RATA = gson.getAdapter(Double.class).read(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                case 255:
                    if (notNull) {
                        try {
                            // nextInt also accepts a quoted integer such as "2". A value like 1.5
                            // or "abc" throws NumberFormatException, which is rethrown wrapped in
                            // JsonSyntaxException.
                            UNITATE_RATA = in.nextInt();
                        } catch (NumberFormatException e) {
                            throw new JsonSyntaxException(e);
                        }
                    } else {
                        in.nextNull();
                    }
                    break;
                case 280:
                    if (notNull) {
                        CURS = gson.getAdapter(Double.class).read(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                case 362:
                    if (notNull) {
                        // nextString accepts string and number tokens, turning 4 into "4", but it
                        // does not accept booleans, so true is converted explicitly to "true".
                        // Unlike the doubles, a JSON null stores null in the string field.
                        if (in.peek() != JsonToken.BOOLEAN) {
                            MONEDA_PRET = in.nextString();
                        } else {
                            MONEDA_PRET = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        MONEDA_PRET = null;
                        in.nextNull();
                    }
                    break;
                case 396:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            UM_RATA = in.nextString();
                        } else {
                            UM_RATA = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        UM_RATA = null;
                        in.nextNull();
                    }
                    break;
                case 398:
                    if (notNull) {
                        if (in.peek() != JsonToken.BOOLEAN) {
                            MONEDA_RATA = in.nextString();
                        } else {
                            MONEDA_RATA = Boolean.toString(in.nextBoolean());
                        }
                    } else {
                        MONEDA_RATA = null;
                        in.nextNull();
                    }
                    break;
                case 403:
                    if (notNull) {
                        NUMITOR = gson.getAdapter(Double.class).read(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                case 465:
                    if (notNull) {
                        VALOARE_PRET = gson.getAdapter(Double.class).read(in);
                    } else {
                        in.nextNull();
                    }
                    break;
                default: {
                    // Any index without a case, including names the reader does not know, has its
                    // whole value skipped, nested arrays and objects included, so extra input
                    // members are ignored.
                    in.skipValue();
                }
            }
        }
        // Must follow the loop so the closing brace is consumed and the reader is left just after
        // this object for the caller.
        in.endObject();
    }

}
