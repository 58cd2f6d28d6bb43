package ro.ixsanix.restaurant.modules.nativeonline.gui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import unnamed.BasePanel;
import unnamed.MainWindow;
import unnamed.Lifecycle;
import unnamed.ObjectEventListener;
import unnamed.ObjectRegistry;
import unnamed.ReloadProductsListener;
import unnamed.RestartComListener;

/**
 * Panel for this module: a message area with two buttons under it. The fields are filled only in
 * onCreate, so they stay null until it has run.
 */
public class NativeOnlineMain extends BasePanel implements Lifecycle
{
    private JTextArea messages;
    private JButton reloadProduse, restartCom;
    private ObjectEventListener listener;
    public static String titlePrefix="";


    @Override
    public void onCreate()
    {
        String oldTitle=MainWindow.frame.getTitle();
        // The title gains the prefix on every call, so calling onCreate twice prefixes it twice.
        // With an empty prefix the title still starts with " = ".
        MainWindow.frame.setTitle(titlePrefix+" = "+oldTitle);

        // The listener is registered before any component exists, so an event arriving during
        // setup may find messages still null.
        listener=new ObjectEventListener(this);
        ObjectRegistry.getInstance().addObjectListener(listener, 501);
        //add components
        setLayout(new GridBagLayout());
        GridBagConstraints gbc = new GridBagConstraints();

        gbc.fill=GridBagConstraints.BOTH;
        gbc.anchor=GridBagConstraints.CENTER;
        gbc.insets=new Insets(2,2,2,2);
        gbc.weightx=1;
        gbc.weighty=1;
        gbc.gridx=0;
        gbc.gridy=0;
        // The text area spans both button columns and takes all spare space (weights 1 and 1).
        gbc.gridwidth=2;

        //components
        messages=new JTextArea(20,120);
        add(new JScrollPane(messages), gbc);

        // Buttons get no vertical weight, so resizing grows only the text area. gridwidth goes
        // back to 1 so each button has one column.
        gbc.weighty=0;
        gbc.gridwidth=1;
        gbc.gridy++;
        gbc.gridx=0;

        reloadProduse=new JButton("Reincarca produse");
        reloadProduse.addActionListener(new ReloadProductsListener(this));
        add(reloadProduse, gbc);

        gbc.gridx++;

        restartCom=new JButton("Restart com");
        restartCom.addActionListener(new RestartComListener(this));
        add(restartCom, gbc);
    }

    @Override
    public final void onDestroy()
    {
        // the registry outlives the panel, so the panel's listener leaves it here
        ObjectRegistry.getInstance().removeObjectListener(listener, 501);
    }

    /**
     * Static accessor for the message area. It returns null before onCreate has run on main.
     */
    public static JTextArea getMessages(NativeOnlineMain main)
    {
        return main.messages;
    }
}
