package ro.prinezo.licensing.noarch.v2024;

/**
 * Why a licence beacon is sent.
 */
public enum LicenseRequestType {
    /**
     * valueOf parses these exact names, so renaming one breaks any text holding the old name.
     */
    NO_LICENSE_ON_CLIENT, INVALID_LICENSE, MUST_EXTEND, ALTERATION_REQUESTED, NO_LICENSE_CHANGES
}
