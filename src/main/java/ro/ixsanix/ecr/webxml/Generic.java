package ro.ixsanix.ecr.webxml;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import org.mortbay.jetty.Server;
import org.mortbay.jetty.servlet.WebApplicationContext;

import ro.ixsanix.xmllauncher.XmlLauncher;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.BonItem;
import unnamed.EcrDriver;
import unnamed.NumberFormats;
import unnamed.Plata;
import unnamed.TipPlataPaymentDetails;

public class Generic  extends EcrDriver 
{	
	private static Vector<String> queuedReceipts = new Vector();
	private static Object mutex = new Object();

	@Override
	public final void configure(Properties p)
  {
		super.configure(p);
  }
	
	@Override
	public final void startWebApp(boolean start)
	{
		try
		{
			Logger.logInfo(this, "starting webecr servlets");			
			if (this.context != null) 
			{
			Server server = (Server)this.context.getService(XmlLauncher.JETTY_KEY);
			WebApplicationContext webApp = server.addWebApplication("/webecr", "./webapps/webecr/");
			// no defaults descriptor: Jetty's own loads the JSP servlet, which the program does not ship
			webApp.setDefaultsDescriptor(null);
			// GET /webecr answers the document itself, without a redirect to /webecr/
			webApp.setRedirectNullPath(false);
			if (server.isStarted())
			{
				webApp.start();
			}
			}
		}
		catch (IllegalArgumentException iae)
		{
			 Logger.logException(this, iae);	  
		}
		catch (Exception e) 
		{
			Logger.logException(this, e);
		}
	}

	@Override
	public final void reset()
	{
	}
	
	// Returns all queued receipts as one XML document and empties the queue.
	public static String drainXmlDocument()
	{
		synchronized(mutex)
		{
			String document = "<?xml version='1.0' encoding='utf-8'?>\n\n<document>\n\n";
			
			for (String r : queuedReceipts)
			{
				document = document + r;
			}
			
			document = document + "\n\n</document>";
			queuedReceipts.clear();
			
			return document;
		}
	}

	@Override
	public final void printReceipt(Vector oBonItemsToPrint, 
								   double bonTotal, Vector plati, TipPlataPaymentDetails paymentDetails, Vector continut,
								   String idComanda, 
								   int idOrder, 
								   String codFiscal, String cui, String adresa)
	{
		synchronized(mutex)
		{
			String receipt = "<receipt bonId=\"" + escapeXml(idComanda) + "\" idOrder=\"" + idOrder + "\"";
			if (Validators.correctString(codFiscal))
			{
				receipt = receipt + " codFiscal=\"" + escapeXml(codFiscal) + "\"";
			}
			receipt = receipt + " >\n\n";
			
			for (Iterator<BonItem> it = oBonItemsToPrint.iterator(); it.hasNext();)
			{
				BonItem oBonItem = it.next();
				
				String name   = oBonItem.product;
				double qty    = oBonItem.quantity;
				double price  = oBonItem.ppuDupaDiscount;
				String vatLabel = oBonItem.codTva;
				double originalPrice = oBonItem.ppuOriginal;
				
				receipt += "<product label=\"" + escapeXml(name) + "\" price=\"" + NumberFormats.formatAmount(price) + "\"" +
																				" quantity=\"" + qty + "\"" +
																				" vat=\"" + escapeXml(vatLabel) + "\"" +
																				" priceOriginal=\"" + NumberFormats.formatAmount(originalPrice) + "\"" +
																				"/>\n";
			}
			
			receipt += "\n\n";
			for (String txt : ((Vector<String>)continut))
			{					
				receipt += "<ad text=\"" + escapeXml(txt) + "\"" +
										 "/>\n";
			}
			
			receipt += "\n\n";
			for (Plata oPlata: ((Vector<Plata>)plati))
			{
				receipt += "<payment type=\"" + escapeXml(oPlata.type) + "\" amount=\"" + oPlata.amount + "\"/>\n";
			}
			
			receipt += "</receipt>\n\n";
			
			queuedReceipts.add(receipt);
		}
	}	

	// Escapes text for use inside a double-quoted XML attribute.
	private static String escapeXml(Object value)
	{
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}

	@Override
	public final void onMessage(String message)
	{
		
	}

	@Override
	public final void close()
	{
	}

	@Override
	public final void enable(boolean state)
	{
		super.enable(state);
		startWebApp(state);
	}

	@Override
	public final void clearPending()
	{
		synchronized(mutex)
		{
			queuedReceipts.clear();
		}
	}

}
