package unnamed;

import java.io.Serializable;

/**
 * What an install asks of the licensing server, carried by a licence beacon; data only.
 */
public class LicenseRequest implements Serializable {
    /**
     * Contact details and comment; any field left unset stays null.
     */
    public String companyName;
    public String email;
    public String phone;
    public String requestComment;
}
