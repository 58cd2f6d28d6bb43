package ro.ixsanix.restaurant.base;

/**
 * The kind of an account transaction that Enums carries; no caller names a kind yet.
 */
public enum TranzactieContType {
}
