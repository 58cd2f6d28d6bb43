package unnamed;

/**
 * A client whose full name, in lower case, can be searched.
 */
public interface FullNameHolder {

    /**
     * The name is already lower case, so a search only lowers its term.
     */
    String getFullNameLowerCase();
}
