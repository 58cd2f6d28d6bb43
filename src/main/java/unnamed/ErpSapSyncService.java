package unnamed;

import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import ro.ixsanix.restaurant.modules.erpsapbyrpss.Configs;
import ro.ixsanix.xmllauncher.XmlLauncher;

public final class ErpSapSyncService
{
	// ATTRIBUTES
	private static ErpSapSyncService instance;
	Configs config;
	
	private ErpSapSyncService()
	{
		// AI 02 contains part of the EAN code, AI 3103 represents the weight contained
		int l = 4;  // length of the product part of AI02 
		String ai02Pattern = "02255" + "(?<prod>[!%-?A-Z_a-z\\x22]{"+l+"})" + "(?<weight1>\\d{6})" + "(?<crc>\\d{1})" + "3103" + "(?<weight>\\d{6})";		
		
		int maxBatchLength = 20;
		String ai10Pattern = "10" + "(?<batch>[!%-?A-Z_a-z\\x22]{1,"+maxBatchLength+"})"; // alfanumeric - pana la 20 caractere		
				
		String ai17Pattern = "17" + "(?<expiry>\\d{2}(?:0\\d|1[0-2])(?:[0-2]\\d|3[01]))";		
		// the AIs are expected in this fixed order
		RegexUtils.compile(ai02Pattern + ai10Pattern + ai17Pattern);
		Map<String,String> erpByRpssBatches = new HashMap<>();
		
		String pathToConfigFile = XmlLauncher.configDirectory + File.separator + "erp_sap_rpss_config.json";				
				
		try (FileReader reader = new FileReader(pathToConfigFile))
		{
			config = (new GsonBuilder().setPrettyPrinting().create()).fromJson(reader, Configs.class);
			
			ImportThread importThread = new ImportThread(this);
			importThread.start();			
			
		} catch (IOException e)
		{			
			e.printStackTrace();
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
