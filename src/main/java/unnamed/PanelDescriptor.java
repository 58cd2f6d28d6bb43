package unnamed;

/**
 * A tab of the main window: the panel's class name, created by the launcher, and the tab title.
 */
public final class PanelDescriptor {

    /**
     * Kept as a name, not a Class; nothing here loads or checks it.
     */
    public final String className;
    public final String title;

    public PanelDescriptor(String className, String title) {
        this.className = className;
        this.title = title;
    }
}
