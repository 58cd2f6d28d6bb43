/*
 * Registers one panel descriptor for the host and, at start, copies command-line options into
 * static fields of LivrariMainPanel. The descriptor names the panel class by its fully qualified
 * name as a string, not by a class reference. start must run before the panel reads those static
 * fields, because they only hold the parsed values after start has run.
 */
package ro.ixsanix.restaurant.modules.erpsales;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.gui.livrari.LivrariMainPanel;

import unnamed.ArgumentParser;
import unnamed.GsonHelper;
import unnamed.ImportModule;
import unnamed.PanelDescriptor;

public class Module implements ImportModule {

    @Override
    public final Collection getPanels() {
        Vector v = new Vector();
        // The panel is identified by this class-name string paired with its display title.
        v.add(new PanelDescriptor("ro.ixsanix.restaurant.gui.erpsales.ErpMainPanel",
                "Livrari"));
        return v;
    }

    @Override
    public final void start(String[] args, Hashtable registry) {//optional settings

        // Both option values are split on commas, so for example "-livrarilocations a,b" gives the
        // elements a and b.
        Vector<String> locations = GsonHelper.split(ArgumentParser.getArgument("-livrarilocations", args, ""), ',');
        Vector<String> sectii = GsonHelper.split(ArgumentParser.getArgument("-livrarisectii", args, ""), ',');
        LivrariMainPanel.livrariLocations = locations;
        LivrariMainPanel.livrariSectii = sectii;
        // The option defaults to "true", so the controller stays enabled unless the option is
        // given a value other than "true" (Boolean.valueOf ignores case), e.g. "-controller no"
        // sets controllerDisabled to true.
        LivrariMainPanel.controllerDisabled = !Boolean.valueOf(ArgumentParser.getArgument("-controller", args, "true"));
        // These two flags are true only when their option's value is "true" in any case; a missing
        // option means false.
        LivrariMainPanel.marcajOnly = Boolean.valueOf(ArgumentParser.getArgument("-marcajonly", args, "false"));
        LivrariMainPanel.livrariRefresh = Boolean.valueOf(ArgumentParser.getArgument("-livrarirefresh", args, "false"));
    }
}
