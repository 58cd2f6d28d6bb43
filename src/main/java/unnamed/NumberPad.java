package unnamed;

import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The order screen's number pad: digits, the decimal point, C (clear) and OK. Layout 1 puts 7-8-9
 * on top, as a calculator; layout 2 puts 1-2-3 on top, as a phone.
 */
public final class NumberPad extends JPanel {
    static final String CLEAR = "C";
    static final String OK = "OK";
    private JButton[] buttons;

    public NumberPad(int layout) {
        // Three columns, as many rows as needed: 13 keys give five rows, OK alone on the last.
        super(new GridLayout(0, 3, 2, 2));
        String[] keys = layout == 2
                ? new String[] {"1", "2", "3", "4", "5", "6", "7", "8", "9", CLEAR, "0", ".", OK}
                : new String[] {"7", "8", "9", "4", "5", "6", "1", "2", "3", CLEAR, "0", ".", OK};
        buttons = new JButton[keys.length];
        for (int i = 0; i < keys.length; i++) {
            buttons[i] = new JButton(keys[i]);
            // The key text is the action command KeypadListener compares with CLEAR, OK and the
            // digits.
            buttons[i].setActionCommand(keys[i]);
            buttons[i].setMargin(new Insets(1, 1, 1, 1));
            buttons[i].setFont(new Font(null, Font.BOLD, AppConfig.getInstance().fontSize));
            // Not focusable, so pressing a key leaves focus where it was.
            buttons[i].setFocusable(false);
            add(buttons[i]);
        }
    }

    /**
     * Call once: each call adds the listener again and keys would fire twice.
     */
    public void setKeypadListener(KeypadListener listener) {
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].addActionListener(listener);
        }
    }
}
