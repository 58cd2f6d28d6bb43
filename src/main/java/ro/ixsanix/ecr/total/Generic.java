package ro.ixsanix.ecr.total;

import java.util.Iterator;
import java.util.Properties;
import java.util.Vector;

import ro.prinezo.utils.noarch.Validators;

import unnamed.BonItem;
import unnamed.EcrDriver;
import unnamed.FixedWidthNumber;
import unnamed.FormatUtils;
import unnamed.NumberFormats;
import unnamed.Plata;
import unnamed.Rounding;
import unnamed.TipPlataPaymentDetails;

public class Generic extends EcrDriver
{	
	private boolean discountGlobal;
	
	@Override
	public final void configure(Properties p)
    {
		super.configure(p);
		this.discountGlobal = Boolean.parseBoolean(p.getProperty("discountGlobal", "false"));
    }
	
	@Override
	public final boolean isFiscal()
	{
		return true;
	}

	@Override
	public final void reset() 
	{		
	}
	
	protected String getHeaderPrefix()
	{
		return "Rd0";
	}

	// Builds the KARAT command block for a receipt and sends it to the device.
	@Override
	public final void printReceipt(Vector<BonItem> oBonItemsToPrint, double suma, Vector<Plata> plati, 
			TipPlataPaymentDetails paymentDetails, Vector<String> continut, String idComanda, int idOrder, String codFiscal, 
			String cui, String adresa)
	{
		String linieAntet = "KARAT\n";
		String sFactura = linieAntet;
		if (Validators.correctString(codFiscal))
		{
			String comandaLine = FormatUtils.pad(18, getHeaderPrefix() + codFiscal, Character.valueOf(' '), false);
			String clientLine = FormatUtils.pad(30, " ", Character.valueOf(' '), false);
			comandaLine = comandaLine
							+ clientLine
							+ FormatUtils.pad(20, " ", Character.valueOf(' '), false)
							+ FormatUtils.pad(20, " ", Character.valueOf(' '), false)
							+ FormatUtils.pad(20, " ", Character.valueOf(' '), false)
							+ FormatUtils.pad(20, " ", Character.valueOf(' '), false)
							+ FormatUtils.pad(22, " ", Character.valueOf(' '), false);
			
			sFactura = sFactura + comandaLine + "\n";
		}
		for (Iterator<BonItem> it = oBonItemsToPrint.iterator(); it.hasNext();)
		{
			BonItem oBonItem = it.next();
			double qty = oBonItem.quantity;
			double price = this.discountGlobal ? oBonItem.ppuOriginal : oBonItem.ppuDupaDiscount;

			String pretu = FixedWidthNumber.format(8, decimals, price);
			String numeProdus = oBonItem.product;
			numeProdus = padToSixteen(numeProdus);
			numeProdus = numeProdus.toUpperCase();
			
			String cantitate = FixedWidthNumber.format(9, 3, qty);
			String um = ("`" + oBonItem.unitateMasura);
			um = FormatUtils.pad(8, um, Character.valueOf(' '), true);
			um = um.toLowerCase();

			String portiuneBon = "*" + numeProdus + um + pretu + this.decimals
							   + cantitate + oBonItem.codTva;
			
			String sectieImpozitare = oBonItem.departament + "";
			if (!Validators.correctString(sectieImpozitare))
			{
				portiuneBon = portiuneBon + "00";
			}
			else
			{
				portiuneBon = portiuneBon + sectieImpozitare + "0";
			}
			sFactura = sFactura + portiuneBon;
			sFactura = sFactura + "\n";
			if (this.discountGlobal)
			{
				portiuneBon = "";

				double priceNoDiscount = oBonItem.ppuOriginal;
				double priceWithDiscount = oBonItem.ppuDupaDiscount;

				priceNoDiscount *= oBonItem.quantity;
				priceWithDiscount *= oBonItem.quantity;
				double differenceGlb = Rounding.roundScaled(priceNoDiscount - priceWithDiscount, 2);
				if (priceNoDiscount > priceWithDiscount)
				{
					portiuneBon = portiuneBon + "-";
				} 
				else if (priceNoDiscount < priceWithDiscount)
				{
					portiuneBon = portiuneBon + "+";
					differenceGlb = -differenceGlb;
				}
				else 
				{
					continue;
				}
				String valoareDiscountGlobal = FormatUtils.pad(8, String.valueOf(Rounding.roundToLong(differenceGlb, 2)), Character.valueOf('0'), true);
				portiuneBon = portiuneBon + valoareDiscountGlobal + "2" + oBonItem.codTva;
				sFactura = sFactura + portiuneBon + "\n";
			}
		}
		for (int i = 0; i < continut.size(); i++)
		{
			String line = "P" + FormatUtils.pad(16, continut.elementAt(i), null, false);
			
			sFactura = sFactura + line;
			sFactura = sFactura + "\n";
		}
		String linieTotal = "T0000010000  CASH\n";
		if ((plati != null) && (plati.size() != 0))
		{
			double sumaPlatita = 0.0D;
			if (plati.size() > 1)
			{
				for (Iterator platiIt = plati.iterator(); platiIt.hasNext();) 
				{
					Plata oPlata = (Plata)platiIt.next();				
					String linie = sFactura + "RQ";
					linie = linie + FormatUtils.pad(1, oPlata.ecrCode, null, false);					
					linie = linie + FormatUtils.pad(6, oPlata.type.toUpperCase(), Character.valueOf(' '), false);					
					linie = linie + "    ";
					String sSuma = NumberFormats.formatAmount(oPlata.amount);				
					sSuma = FormatUtils.pad(8, digitsOnly(sSuma), Character.valueOf('0'), true);
						
					linie = linie + sSuma;					
					linie = linie + "2";										
						
					sFactura = linie;
					sFactura = sFactura + "\n";
					sumaPlatita += oPlata.amount;
				}
			}
			else
			{
				Plata oPlata = plati.get(0);
					
				String linie = sFactura + "T";
				String sSuma = String.valueOf(Rounding.roundToLong(oPlata.amount, 3));
				sSuma = FormatUtils.pad(9, sSuma, Character.valueOf('0'), true);
					
				linie = linie + sSuma;
					
				linie = linie + oPlata.ecrCode;
				linie = linie + FormatUtils.pad(6, oPlata.type.toUpperCase(), Character.valueOf(' '), false);
					
				sFactura = linie;
				sFactura = sFactura + "\n";
				sumaPlatita += oPlata.amount;
			}
			if ((sumaPlatita < suma) || (plati.size() > 1))
			{
				sFactura = sFactura + linieTotal; 
			}
		}	    	   
		else
		{
			sFactura = sFactura + linieTotal;			
		}		
		sFactura = sFactura + "END KARAT\n";
		this.device.send(sFactura);
	}

	@Override
	public final void printCashMovement(double suma, String cont)
	{
		String linieAntet = "KARAT\n";
		String sFactura = "";		
		sFactura = sFactura + linieAntet;
		sFactura = sFactura + "RI";		
		String valoareMiscare = NumberFormats.formatAmount(Math.abs(suma));
		valoareMiscare = digitsOnly(valoareMiscare);
		valoareMiscare = FormatUtils.pad(8, valoareMiscare, Character.valueOf('0'), true);
		String portiune;
		if (suma < 0.0D)
		{
			sFactura = sFactura + "-";
			sFactura = sFactura + valoareMiscare;
			sFactura = sFactura + "2";
			portiune = "  CASH";
			portiune = portiune + "0";
			sFactura = sFactura + portiune + "\n";
		}
		else
		{
			if (suma > 0.0D)
			{
				sFactura = sFactura + "+";
				sFactura = sFactura + valoareMiscare;
				sFactura = sFactura + "2";
				portiune = "  CASH";
				portiune = portiune + "0";
				sFactura = sFactura + portiune + "\n";
			}
			else
			{
				return;
			}
		}
		portiune = "T0000010000   LEI\n";

		sFactura = sFactura + portiune;
		sFactura = sFactura + "END KARAT\n";
		this.device.send(sFactura);
	}

	private static String digitsOnly(String valoareMiscare)
	{
		return valoareMiscare.replaceAll("[^0-9]", "");
	}

	private static String padToSixteen(String numeProdus)
	{
		if (numeProdus.length() > 16)
		{
			numeProdus = numeProdus.substring(0, 16);
		}
		else if (numeProdus.length() < 16)
		{
			String sNumeProdus = numeProdus;
			for (int pos = numeProdus.length(); pos < 16; pos++)
			{
				sNumeProdus = sNumeProdus + " ";
			}
			numeProdus = sNumeProdus;
		}
		return numeProdus;
	}


}
