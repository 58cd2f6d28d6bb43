package unnamed;

/**
 * Progress of a message as decided by ProgressResult from the number of arguments it receives.
 */
public enum Stage {
    INIT, // mesajul initializat
    HEADER, // in mesajul curent a inceput headerul
    DOWNLOAD, // downloadul curent a inceput
}
