/*
 * Holds one subscription row with its client's names. refreshStatus derives statusLabel from
 * statusCode, and compareTo orders subscriptions by lastName, name, firstName, code, notes, then
 * position.
 */
package unnamed;

import java.sql.Timestamp;

public final class Subscription implements Comparable {

    public int id = -1;
    public int statusCode, position, typeId, clientId;
    public int group;
    public String name, code, notes, statusLabel, firstName, lastName;
    public Timestamp expiresAt;
    public boolean active;

	/** Update status method */
    public final void refreshStatus() {
        // Codes 1 to 4 set a label. Any other code, including 0, leaves statusLabel as it was.
        switch (statusCode) {
            case 1:
                statusLabel = "ACTIV";
                break;
            case 2:
                statusLabel = "RENEW";
                break;
            case 3:
                statusLabel = "GRACED";
                break;
            case 4:
                statusLabel = "SUSPENDAT";
                break;
        }
    }

    @Override
    public final int compareTo(Object t) {
        Subscription other = (Subscription)t;
        int rez = 0;
        // A missing lastName sorts before a set one; two missing ones move on to name.
        if (lastName != null && other.lastName != null) {
            rez = lastName.compareToIgnoreCase(other.lastName);
        } else if (lastName != other.lastName) {
            rez = lastName == null ? -1 : 1;
        }
        if (rez != 0) return rez;

        // Unlike lastName and notes, name, firstName and code are compared with no null check, so
        // a null in either object throws NullPointerException.
        rez = name.compareToIgnoreCase(other.name);
        if (rez != 0) return rez;

        rez = firstName.compareToIgnoreCase(other.firstName);
        if (rez != 0) return rez;
        
        rez = code.compareToIgnoreCase(other.code);
        if (rez != 0) return rez;

        if (notes != null && other.notes != null) {
            rez = notes.compareToIgnoreCase(other.notes);
        } else if (notes != other.notes) {
            rez = notes == null ? -1 : 1;
        }
        if (rez != 0) return rez;

        // Position is the last tiebreak: 3 against 7 gives -4, so the lower position sorts first.
        return position - other.position;
        
    }
    
    @Override
    public final String toString() {
        return name;
    }
}
