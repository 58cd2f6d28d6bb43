/*
 * Holds the settings of one access gate and moves them to and from JSON. readFromFile fills an
 * instance through Gson's reflective mapping. toJson and fromJson stream the same fields by hand,
 * naming each one through a FieldNameWriter or FieldIndexReader by a fixed index. Field
 * initialisers supply the defaults that remain when a key is absent. main builds a sample instance
 * and prints it. The getters return the stored lists and maps themselves, so callers share them
 * with this object.
 */
package ro.ixsanix.acces.devicegateway;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

import unnamed.FieldIndexReader;
import unnamed.FieldNameWriter;
import unnamed.GsonAdapters;
import unnamed.StringListTypeToken;

/**
 * This class is deserialized from JSON
 */
public class AccessLogicV1Configs implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Boxed so it can be absent: toJson writes the key only when it is set, and a JSON null read
     * by fromJson clears it.
     */
    private Integer idUser;
    /**
     * Primitive, so it defaults to false and fromJson ignores a JSON null for it.
     */
    private boolean scadeValoareContInwards;
    private List<String> locations;
    private int secondsForUniquePay = 10;
    private double refuseAccesInBelowThreshold = 0;
    private String gateName;
    /**
     * Starts as an empty Hashtable, so main can add entries straight away; Hashtable rejects null
     * keys and values. A key present in the JSON replaces the whole map with the one read, and a
     * JSON null in fromJson sets the field to null.
     */
    private Map<String,Integer> productIdsForPromotions = new Hashtable<String, Integer>();
    private String inReaderDevice;
    private String outReaderDevice;
    private String relayDevice;
    private List<Integer> openRelayInwardsCodes;
    private List<Integer> openRelayOutwardsCodes;
    /**
     * Nested string maps, left null until read; both schedules share the SCHEDULE token in the
     * streaming methods.
     */
    private Map<String, Map<String,String>> clientsAccessSchedule;
    private Map<String, Map<String,String>> employeesAccessSchedule;


    /**
     * Generate the JSON
     */
    public final static void main(String[] args) {
        // Only the device names, relay codes, location, user id and promotions are set here; the
        // rest keep their initialisers. Because Gson omits nulls by default, gateName and both
        // schedules are left out of the printed JSON.
        AccessLogicV1Configs v1 = new AccessLogicV1Configs();
        v1.inReaderDevice = "turnichet1.reader_IN_dummy";
        v1.outReaderDevice = "turnichet1.reader_OUT_dummy";
        v1.relayDevice = "turnichet1.relay_dummy";
        // Arrays.asList gives fixed-size lists, so adding to these code lists later throws
        // UnsupportedOperationException.
        v1.openRelayInwardsCodes = Arrays.asList(new Integer[]{1});
        v1.openRelayOutwardsCodes = Arrays.asList(new Integer[]{2});
        v1.scadeValoareContInwards = true;
        v1.locations = Arrays.asList(new String[]{"Piscina"});
        v1.idUser = 1;
        v1.productIdsForPromotions.put("ADULT",1);
        v1.productIdsForPromotions.put("COPIL",2);
        v1.productIdsForPromotions.put("BEBE",3);
        System.out.println(new GsonBuilder().setPrettyPrinting().create().toJson(v1));
    }

    /**
     * The reader is closed once read. Keys missing from the file keep the field initialisers
     * above, e.g. secondsForUniquePay stays 10.
     */
    public static AccessLogicV1Configs readFromFile(String file) throws FileNotFoundException {
        // Opened outside the try, so a missing file throws FileNotFoundException with nothing to
        // close; FileReader decodes with the platform default charset.
        FileReader reader = new FileReader(file);
        try {
            // Gson returns null for an empty file and throws JsonSyntaxException for malformed
            // JSON; in both cases the finally block still closes the reader.
            return new GsonBuilder().create().fromJson(reader,AccessLogicV1Configs.class);
        } finally {
            try {
                reader.close();
            } catch (IOException e) {
                // the file was only read, so a failed close loses nothing
            }
        }
    }

    public Integer getIdUser() {
        return idUser;
    }

    public boolean isScadeValoareContInwards() {
        return scadeValoareContInwards;
    }

    public List<String> getLocations() {
        return locations;
    }

    /**
     * Returns the stored map itself, so changes made by a caller alter this configuration.
     */
    public Map<String, Integer> getProductIdsForPromotions() {
        return productIdsForPromotions;
    }

    public String getInReaderDevice() {
        return inReaderDevice;
    }

    public String getOutReaderDevice() {
        return outReaderDevice;
    }

    public String getRelayDevice() {
        return relayDevice;
    }

    public List<Integer> getOpenRelayInwardsCodes() {
        return openRelayInwardsCodes;
    }

    public List<Integer> getOpenRelayOutwardsCodes() {
        return openRelayOutwardsCodes;
    }

    public int getSecondsForUniquePay() {
        return secondsForUniquePay;
    }

    public void setSecondsForUniquePay(int secondsForUniquePay) {
        this.secondsForUniquePay = secondsForUniquePay;
    }

    public double getRefuseAccesInBelowThreshold() {
        return refuseAccesInBelowThreshold;
    }

    public void setRefuseAccesInBelowThreshold(double refuseAccesInBelowThreshold) {
        this.refuseAccesInBelowThreshold = refuseAccesInBelowThreshold;
    }

    public Map<String, Map<String, String>> getClientsAccessSchedule() {
        return clientsAccessSchedule;
    }

    public void setClientsAccessSchedule(Map<String, Map<String, String>> clientsAccessSchedule) {
        this.clientsAccessSchedule = clientsAccessSchedule;
    }

    public Map<String, Map<String, String>> getEmployeesAccessSchedule() {
        return employeesAccessSchedule;
    }

    public void setEmployeesAccessSchedule(Map<String, Map<String, String>> employeesAccessSchedule) {
        this.employeesAccessSchedule = employeesAccessSchedule;
    }

    public String getGateName() {
        return gateName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    // region GSON
    private static final TypeToken<List<Integer>> CODES = new TypeToken<List<Integer>>() { };
    /**
     * Type tokens are built once and reused by both streaming methods; CODES serves both relay
     * code lists and SCHEDULE serves both schedules.
     */
    private static final TypeToken<Map<String, Integer>> PROMOTIONS = new TypeToken<Map<String, Integer>>() { };
    private static final TypeToken<Map<String, Map<String, String>>> SCHEDULE = new TypeToken<Map<String, Map<String, String>>>() { };

    /** Null fields are omitted; the primitives are always written. */
    public void toJson(Gson gson, JsonWriter out, FieldNameWriter writer) throws IOException {
        // Each field is paired with a fixed index passed to writer, and fromJson's switch maps the
        // same index back to the same field, so an index changed or added on one side must be
        // matched on the other. For example, idUser uses 433 both here and in its read case.
        out.beginObject();
        if (idUser != null) {
            writer.writeName(out, 433);
            out.value(idUser);
        }
        writer.writeName(out, 257);
        out.value(scadeValoareContInwards);
        if (locations != null) {
            writer.writeName(out, 534);
            GsonAdapters.getAdapter(gson, new StringListTypeToken(), locations).write(out, locations);
        }
        writer.writeName(out, 387);
        out.value(secondsForUniquePay);
        writer.writeName(out, 430);
        out.value(refuseAccesInBelowThreshold);
        if (gateName != null) {
            writer.writeName(out, 473);
            out.value(gateName);
        }
        if (productIdsForPromotions != null) {
            writer.writeName(out, 364);
            GsonAdapters.getAdapter(gson, PROMOTIONS, productIdsForPromotions).write(out, productIdsForPromotions);
        }
        if (inReaderDevice != null) {
            writer.writeName(out, 344);
            out.value(inReaderDevice);
        }
        if (outReaderDevice != null) {
            writer.writeName(out, 113);
            out.value(outReaderDevice);
        }
        if (relayDevice != null) {
            writer.writeName(out, 372);
            out.value(relayDevice);
        }
        if (openRelayInwardsCodes != null) {
            writer.writeName(out, 132);
            GsonAdapters.getAdapter(gson, CODES, openRelayInwardsCodes).write(out, openRelayInwardsCodes);
        }
        if (openRelayOutwardsCodes != null) {
            writer.writeName(out, 425);
            GsonAdapters.getAdapter(gson, CODES, openRelayOutwardsCodes).write(out, openRelayOutwardsCodes);
        }
        if (clientsAccessSchedule != null) {
            writer.writeName(out, 17);
            GsonAdapters.getAdapter(gson, SCHEDULE, clientsAccessSchedule).write(out, clientsAccessSchedule);
        }
        if (employeesAccessSchedule != null) {
            writer.writeName(out, 476);
            GsonAdapters.getAdapter(gson, SCHEDULE, employeesAccessSchedule).write(out, employeesAccessSchedule);
        }
        out.endObject();
    }

    /** Keys missing from the JSON, and nulls for primitives, keep the current values. */
    public void fromJson(Gson gson, JsonReader in, FieldIndexReader reader) throws IOException {
        // Each pass reads one name, turns it into an index through reader, and then assigns, keeps
        // or skips the value that follows; the loop stops at the object's closing brace.
        in.beginObject();
        while (in.hasNext()) {
            int index = reader.nextNameIndex(in);
            // Peeked before the switch because reading a value moves past it; the flag decides
            // whether a field is cleared, kept or read.
            boolean isNull = in.peek() == JsonToken.NULL;
            switch (index) {
                case 433: idUser = isNull ? null : Integer.valueOf(in.nextInt()); break;
                case 257: if (!isNull) { scadeValoareContInwards = in.nextBoolean(); } break;
                case 534: locations = isNull ? null : gson.getAdapter(new StringListTypeToken()).read(in); break;
                case 387: if (!isNull) { secondsForUniquePay = in.nextInt(); } break;
                case 430: if (!isNull) { refuseAccesInBelowThreshold = in.nextDouble(); } break;
                case 473: gateName = isNull ? null : in.nextString(); break;
                case 364: productIdsForPromotions = isNull ? null : gson.getAdapter(PROMOTIONS).read(in); break;
                case 344: inReaderDevice = isNull ? null : in.nextString(); break;
                case 113: outReaderDevice = isNull ? null : in.nextString(); break;
                case 372: relayDevice = isNull ? null : in.nextString(); break;
                case 132: openRelayInwardsCodes = isNull ? null : gson.getAdapter(CODES).read(in); break;
                case 425: openRelayOutwardsCodes = isNull ? null : gson.getAdapter(CODES).read(in); break;
                case 17: clientsAccessSchedule = isNull ? null : gson.getAdapter(SCHEDULE).read(in); break;
                case 476: employeesAccessSchedule = isNull ? null : gson.getAdapter(SCHEDULE).read(in); break;
                // An unknown index drops its value, null included, through skipValue; continue
                // then bypasses the nextNull step below, which would fail on a value already
                // consumed.
                default: in.skipValue(); continue;
            }
            // In the null cases the switch only sets or keeps the field and reads nothing, so the
            // null token must still be consumed here before the next name.
            if (isNull) {
                in.nextNull();
            }
        }
        in.endObject();
    }
    // endregion
}
