/*
 * When a client-key change arrives that names a client that can be loaded, exports that client
 * through the module.
 */
package unnamed;

import java.util.Map;

import ro.ixsanix.restaurant.modules.exportclientsold.Module;
import ro.ixsanix.utils.Client;

public final class ClientKeyListener implements DataListener
{
	// ATTRIBUTES
	private Module module;
	
	// CONSTRUCTOR
	public ClientKeyListener(final Module module)
	{
		this.module = module;
	}
	
	// IMPLEMENTED INTERFACES
	@Override
	public final void onClientKeyChanged(final Object object)
	{
		final Map<String,Integer> map = (Map<String,Integer>)object;
		final Integer clientKeyId = map.get("id_client_key");
		// If the id_client_key entry is missing or no client loads for it, the call ends without
		// exporting.
		if (clientKeyId != null)
		{
			final Client client = ClientDialog.loadClient(clientKeyId);
			if (client != null)
			{
				Module.exportClient(this.module, client);
			}			
		}
	}
}
