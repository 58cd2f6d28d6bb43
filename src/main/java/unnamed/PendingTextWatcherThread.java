package unnamed;

import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;

/**
 * Every 500 ms, polls only the first queued endpoint and removes it once the response contains
 * filter, compared case-insensitively. Later entries wait until the head is answered.
 */
public final class PendingTextWatcherThread extends Thread
{
	// ATTRIBUTES
	public String filter;
	public Vector<String> pendingMessages;
	
	// CONSTRUCTOR
	public PendingTextWatcherThread()
	{
		this.pendingMessages = new Vector<String>();
	}
	
	@Override
	public final void run()
	{
		while (true)
		{			
			try
			{
				if (pendingMessages.size() > 0)
				{
					String currentEndpoint = pendingMessages.get(0);
					if (currentEndpoint != null)
					{	
						String jsonResponse = HttpHelper.fetchText(currentEndpoint);
						
						// filter must be set before anything is queued. A null filter throws, and
						// the exception is logged and retried every cycle.
						if ((jsonResponse != null) && (jsonResponse.toLowerCase().contains(filter.toLowerCase())))
						{
							// reply received - we can remove the first element from the vector
							pendingMessages.remove(0);
						}
					}
				}
			} catch (Exception e)
			{				
				Logger.logException(this, e);
			}	
			
			try
			{
				// An interrupt is the only way out of the loop.
				Thread.sleep(500L);
			} catch (InterruptedException e)
			{
				return; // interrupted by a restart of the communication
			}			
		}
	}
}
