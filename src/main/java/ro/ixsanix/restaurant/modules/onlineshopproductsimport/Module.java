/*
 * Starts the online shop product import. start reads a JSON configuration file, checks that it
 * names an import URL, and hands it to an ImportTask that runs repeatedly on a background timer.
 * The file name comes from the -productimportconfigfile argument, defaulting to
 * product_import_config.json, and is resolved under XmlLauncher.baseDirectory. A failure while
 * opening or parsing the file is logged, and the module is left with no scheduled task.
 */
package ro.ixsanix.restaurant.modules.onlineshopproductsimport;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.Collection;
import java.util.Hashtable;
import java.util.Timer;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.ArgumentParser;
import unnamed.ImportModule;
import unnamed.ImportTask;

public class Module implements ImportModule
{
    @Override
    public final Collection getPanels()
    {
        // The module contributes no panels, and callers receive null rather than an empty
        // collection.
        return null;
    }

    @Override
    public final void start(String[] args, Hashtable propertiesMap)
    {
        final String productImportConfigParameterName=ArgumentParser.getArgument("-productimportconfigfile", args,
                "product_import_config.json");
        final String filepath=XmlLauncher.baseDirectory+File.separator+productImportConfigParameterName;
        try (FileReader reader=new FileReader(filepath))
        {
            final OnlineShopProductsImportConfiguration productsImportConfiguration=new GsonBuilder().create().fromJson
                    (reader, OnlineShopProductsImportConfiguration.class);
            // Gson returns null when the file holds no JSON value, for example an empty file; the
            // module then stops without logging anything.
            if (productsImportConfiguration==null)
            {
                return;
            }
            if (!Validators.correctString(productsImportConfiguration.importUrl))
            {
                Logger.logError(this, "Import URL undefined but mandatory ! Will not start module !!");
                return;
            }
            // A daemon timer, so the import thread does not keep the JVM running once the rest of
            // the program has exited.
            final Timer timer=new Timer(true);
            // Fixed-delay schedule: a negative delayedStartMillis, or a millisBetweenRequests of
            // zero or less, makes schedule throw IllegalArgumentException, which disables the module.
            timer.schedule(new ImportTask(productsImportConfiguration), productsImportConfiguration.delayedStartMillis,
                    productsImportConfiguration.millisBetweenRequests);
        }
        catch (FileNotFoundException e)
        {
            Logger.logError(this, "File "+filepath+" missing . Module disabled !!");
            Logger.logException(this, e);
        }
        catch (IOException | RuntimeException e)
        {
            // This branch catches read errors and runtime failures such as malformed JSON from
            // Gson. The FileNotFoundException catch has to stay above it, because that exception
            // is a subclass of IOException.
            Logger.logError(this, "File "+filepath+" incorrect . Module disabled !!");
            Logger.logException(this, e);
        }
    }

}
