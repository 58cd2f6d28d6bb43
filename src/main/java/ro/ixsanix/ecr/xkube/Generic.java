package ro.ixsanix.ecr.xkube;

import java.io.File;
import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

import unnamed.BonItem;
import unnamed.EcrDriver;
import unnamed.FormatUtils;
import unnamed.Plata;
import unnamed.Rounding;
import unnamed.TipPlataPaymentDetails;

public class Generic extends EcrDriver
{	
	private String defaultVatCode = "1";
	private int receiptNumber = 1;
	private String nonfiscalDestinationMask;
	
	@Override
	public final void printCashMovement(double amount, String reserved)
	{
		long times = 1;
		for(int i=0;i < decimals; i++) times *= 10;

		double absAmount;
		
		int paymentId;
		String label;

		if(amount < 0) {
			absAmount = -amount;
			paymentId = 1;
			label = "PLATI";
		} else {
			absAmount = amount;
			paymentId = 2;
			label = "SOLD INITIAL";
		}

		label = FormatUtils.pad( 32, label, null, false );

		this.device.send( "25;"+paymentId+";"+((long)Rounding.roundScaled( absAmount * times, 2 ))+";"+label );
	}

	@Override
	public final boolean isFiscal()
	{
		return true;
	}

	@Override
	public final void configure(Properties p)
	{
		super.configure(p);
		this.nonfiscalDestinationMask = p.getProperty("nonfiscalReceiptDestinationMask", "xkube/Online_nf_%%nrbon%%.txt");
	}
	
	@Override
	public final void printReceipt(Vector oBonItemsToPrint, double suma,
			Vector plati, TipPlataPaymentDetails paymentDetails, Vector continut , String idComanda, 		
			int idOrder, String codFiscal, String cui, String adresa)
	{
		String sFactura = "";
		long times = 1;
		for(int i=0;i < decimals; i++) times *= 10;


		for (Iterator<BonItem> it = oBonItemsToPrint.iterator(); it.hasNext();)
		{
			BonItem oBonItem = it.next();
			
			String productName = oBonItem.product;
			double qty = oBonItem.quantity;
			qty = Rounding.roundScaled( qty, 2 );
			
			double originalPrice = oBonItem.ppuOriginal;
			originalPrice = Rounding.roundScaled( originalPrice, 2 );
			
			double discountedPrice = oBonItem.ppuDupaDiscount;
			discountedPrice = Rounding.roundScaled( discountedPrice, 2 );
			
			long unitPriceNoDiscount = (long)Rounding.roundScaled( originalPrice * times, 2 );
						
			long quantity = (long)Rounding.roundScaled( qty * 1000, 2 );
			
			String taxLabel = defaultVatCode;
			if(Validators.correctString( oBonItem.codTva )) taxLabel = oBonItem.codTva;
			
			productName = FormatUtils.pad( 32, productName, ' ', false );
			
			String catalogNr = FormatUtils.pad( 2, oBonItem.departament, '0', true );
			
			String cmd = "1;"+productName+";"+"1"+";"+catalogNr+";"+taxLabel+";"+unitPriceNoDiscount+";"+quantity+";0;1";

			sFactura = sFactura + cmd;
			sFactura = sFactura + "\n";

			if(originalPrice != discountedPrice)
			{
				cmd = "";

				long totalNoDiscount = (long)Rounding.roundScaled( times * originalPrice * qty, 2 );
				long totalWithDiscount = (long)Rounding.roundScaled( times * discountedPrice * qty, 2 );

				long correction = 0;
				if(originalPrice > discountedPrice)
				{
					cmd += "1";
					correction = totalNoDiscount - totalWithDiscount;
				}
				else
				{
					cmd += "0";
					correction = totalWithDiscount - totalNoDiscount;
				}

				cmd = "7;"+cmd+";0;1;0;"+correction+";1";

				sFactura = sFactura + cmd;
				sFactura = sFactura + "\n";
			}
		}

		if ((plati != null) && (plati.size() != 0))
		{
			double payedSum = 0.0D;
			String cmd = null;

			for (Iterator platiIt = plati.iterator(); platiIt.hasNext();)
			{
				Plata oPlata = (Plata)platiIt.next();

				long current = (long)Rounding.roundScaled( Rounding.roundScaled( oPlata.amount, 2 ) * times, 2 );

				cmd = "5;"+current+";"+oPlata.ecrCode+";1;0;";

				sFactura = sFactura + cmd;
				sFactura = sFactura + "\n";

				payedSum += oPlata.amount;
			}

			// any amount left unpaid goes on the default payment mapping
			double changeSum = suma - payedSum;
			if (FormatUtils.isPositive( changeSum )) 
			{
				long current = (long)Rounding.roundScaled( changeSum * times, 2 );
				cmd = "5;"+current+";"+paymentDetails.ecrMapping+";1;0;";

				sFactura = sFactura + cmd;
				sFactura = sFactura + "\n";
			}
		}
		else
		{
			long orderSum = (long)Rounding.roundScaled( suma * times, 2 );
			String cmd = "5;"+orderSum+";1;1;0";

			sFactura = sFactura + cmd;
			sFactura = sFactura + "\n";
		}

		for(int i=0; i < continut.size(); i++) 
		{
			String advert = ((String)continut.elementAt(i)).toUpperCase();
			if(!Validators.correctString( advert )) advert = "*";
			
			int advertSize = advert.length();
			int start = 0;
			int maxLineWidth = 20;
			while(start < advertSize) 
			{
				int stop = start+maxLineWidth;
				if(stop > advertSize) stop = advertSize;

				String cmd = advert.substring( start, stop );
				cmd = FormatUtils.pad( maxLineWidth, cmd, ' ', false );

				cmd = "12;1;"+cmd+";";
				sFactura = sFactura + cmd;
				sFactura = sFactura + "\n";
				
				start = stop;
			}
		}
		

		device.send( sFactura );
	}

	@Override
	public final void reset()
	{
	}

	@Override
	public final void feedLine() 
	{
		device.send( "15" );
	}
	@Override
	public final void fullCut() 
	{
		device.send( "30" );
	}

	@Override
	public final void moveOutputFile(String fileName)
	{
		File input = new File(fileName);
		String dest = nonfiscalDestinationMask.replace("%%nrbon%%", (this.receiptNumber++)+"");
		File output = new File(dest);

		int retries = 10,
		    retryDelay = 300;

		boolean ok = false;
		while (!ok && retries > 0)
		{				
			ok = input.renameTo( output );
			retries--;
			if(ok == false)
			{								
				try
				{
					Thread.sleep( retryDelay );
				} catch (InterruptedException iex) {}
			}
		}
		
		if(ok == false)
		{
			Logger.logError( this, "EROARE LA MUTARE FISIER !" );
		}
	}
  
}
