package unnamed;

import javax.swing.JPanel;

/**
 * The panel that the main window's tabs hold; the launcher creates it by class name.
 */
public class BasePanel extends JPanel {
}
