/*
 * Loads the ERP import settings once from a JSON file in the launcher's config directory, through
 * a lazily created singleton, and starts the import thread that reads them.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.Configs;
import ro.ixsanix.xmllauncher.XmlLauncher;

public final class ErpSapSyncService
{
	// ATTRIBUTES
	private static ErpSapSyncService instance;
	Configs config;
	
	private ErpSapSyncService()
	{
		String pathToConfigFile = XmlLauncher.configDirectory + File.separator + "erp_sap_rpss_config.json";				
				
		try (FileReader reader = new FileReader(pathToConfigFile))
		{
			config = (new GsonBuilder().setPrettyPrinting().create()).fromJson(reader, Configs.class);
			
			// The thread reads config, so it is started only after parsing has succeeded.
			new ImportThread(this).start();			
			
		} catch (IOException e)
		{			
			e.printStackTrace();
			// After a read failure no thread is started and config stays null, but getInstance
			// still keeps this instance.
			GsonHelper.reportFailure();
		}
				
	}
		
	public static synchronized ErpSapSyncService getInstance()
	{
		if (instance == null)
		{
			instance = new ErpSapSyncService();
		}
		return instance;
	}
}
