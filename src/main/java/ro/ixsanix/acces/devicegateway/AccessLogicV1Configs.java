package ro.ixsanix.acces.devicegateway;

import com.google.gson.GsonBuilder;

import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import ro.prinezo.utils.noarch.ProguardKeepMethods;
import ro.prinezo.utils.noarch.ProguardKeepNames;

/**
 * This class is deserialized from JSON
 */
public class AccessLogicV1Configs implements Serializable, ProguardKeepMethods, ProguardKeepNames {

    /**
     * Boxed so a JSON file without "idUser" leaves it null rather than 0; callers must handle
     * null.
     */
    private Integer idUser;
    private boolean scadeValoareContInwards;
    private List<String> locations;
    /**
     * Field defaults apply only when Gson can run the no-arg constructor; a key present in the
     * JSON overrides them.
     */
    private int secondsForUniquePay = 10;
    private double refuseAccesInBelowThreshold = 0;
    private String gateName;
    /**
     * Hashtable rejects null keys and values, so a promotion entry with a null product id cannot
     * be stored.
     */
    private Map<String,Integer> productIdsForPromotions = new Hashtable<String, Integer>();
    private String inReaderDevice;
    private String outReaderDevice;
    private String relayDevice;
    private List<Integer> openRelayInwardsCodes;
    private List<Integer> openRelayOutwardsCodes;
    /**
     * Nested maps have no default; both schedules stay null unless the JSON supplies them.
     */
    private Map<String, Map<String,String>> clientsAccessSchedule;
    private Map<String, Map<String,String>> employeesAccessSchedule;


    /**
     * Generate the JSON
     */
    public final static void main(String[] args) {
        // Writes a sample configuration to stdout; fields left unset, such as gateName, are
        // omitted because Gson skips nulls by default.
        AccessLogicV1Configs v1 = new AccessLogicV1Configs();
        v1.inReaderDevice = "turnichet1.reader_IN_dummy";
        v1.outReaderDevice = "turnichet1.reader_OUT_dummy";
        v1.relayDevice = "turnichet1.relay_dummy";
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
     * The reader is never closed here. Keys missing from the file keep the field initialisers
     * above, e.g. secondsForUniquePay stays 10.
     */
    public static AccessLogicV1Configs readFromFile(String file) throws FileNotFoundException {
        return new GsonBuilder().create().fromJson(new FileReader(file),AccessLogicV1Configs.class);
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

    /**
     * Unlike most fields, these have setters so code can adjust a loaded configuration.
     */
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


}
