package unnamed;

import java.util.Collection;
import java.util.Hashtable;

/**
 * A module the launcher loads by class name: it is started with the program's command-line
 * arguments and the shared registry, and offers the panels (PanelDescriptor) of the main window.
 */
public interface ImportModule {

    /**
     * A raw Collection whose elements are PanelDescriptor instances.
     */
    Collection getPanels();

    void start(String[] args, Hashtable registry);
}
