/*
 * Starts a Pda5Server built from command-line arguments: a set of sections, a set of locations and
 * a port. -sectii takes comma-separated section names and, when present, replaces the default
 * sections from SectionRegistry. -locations takes comma-separated ids; when it is empty, all
 * locations from RestLogic are used. -pda4serverport sets the port and defaults to 8091. Any
 * exception is logged and the server is not started.
 */
package ro.ixsanix.restaurant.modules.pda5;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Vector;

import ro.ixsanix.restaurant.logic.RestLogic;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.ArgumentParser;
import unnamed.GsonHelper;
import unnamed.ImportModule;
import unnamed.Pda5Server;
import unnamed.SectionRegistry;

public class Module implements ImportModule {
    @Override
    public final Collection getPanels() {
        return null;
    }

    @Override
    public final void start(String[] args, Hashtable registry) {
        //module properties
        try {
            String locationiArg = ArgumentParser.getArgument("-locations", args, "");
            String sectiiArg = ArgumentParser.getArgument("-sectii", args, "");

            Vector sectii = SectionRegistry.getInstance().getSections(1);
            if (Validators.correctString(sectiiArg)) {
                // The vector from getSections(1) is emptied and refilled in place with the named
                // sections in argument order, so "bar,kitchen" yields exactly two entries.
                sectii.clear();
                Vector sectiiKeys = GsonHelper.split(sectiiArg, ',');
                for (int i = 0; i < sectiiKeys.size(); i++) {
                    String sectieName = (String) sectiiKeys.get(i);
                    sectii.add(SectionRegistry.getInstance().getSection(sectieName));
                }
            }

            //vector of locations
            Vector locations;

            // A non-numeric port makes parseInt throw NumberFormatException, a subclass of
            // IllegalArgumentException, so it is logged by the first catch and no server is
            // created.
            int serverPort = Integer.parseInt(ArgumentParser.getArgument("-pda4serverport", args, "8091"));

            // The split runs even for an empty argument, but its result is only used when
            // -locations is non-empty.
            Vector ids_locati = GsonHelper.split(locationiArg, ',');
            if (!Validators.correctString(locationiArg)) {//(empty argument so all available names are included)
                locations = RestLogic.getInstance().getLocations(1);
            } else {
                locations = RestLogic.getInstance().getLocationsByIds(ids_locati);
            }
            new Pda5Server(sectii, locations, serverPort);
        } catch (IllegalArgumentException iae) {
            Logger.logException(this, iae);
        } catch (Exception e) {
            Logger.logException(this, e);
        }
    }
}
