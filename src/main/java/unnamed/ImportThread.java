/*
 * Imports materials from each configured endpoint. For each one it fetches a JSON batch and,
 * inside one transaction, updates the prices of products already mapped locally and adds new
 * products, creating their category when needed. ProductSyncStore links remote codes to local ids
 * per endpoint, so a product added once is matched for price checks later. The work is committed
 * per endpoint or rolled back on SQLException, and listeners are notified only when something
 * changed.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.function.Function;
import java.util.stream.Collectors;

import java.awt.Color;

import net.andreinc.aleph.AlephFormatter;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.ProductSyncResourceType;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssBatch;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssCategory;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssPrice;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProduct;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.android.foodtablet.dao.Tva;
import ro.prinezo.utils.noarch.Logger;

final class ImportThread extends Thread
{
	private ErpSapSyncService service;	
	
	
	ImportThread(final ErpSapSyncService service)
	{
		this.service = service;
	}
	
	@Override
	public final void run()
	{
        // Each configured endpoint is processed once, in the map's key order, with a one-minute
        // pause after each; run then returns.
        Map<String,String> endpoints = this.service.config.getImportMaterialsUrls();
        for (final String endpoint: endpoints.keySet())
		{
			String urlAddress = endpoints.get(endpoint);
			String response = HttpHelper.fetchText(urlAddress);
			System.out.println("Received content " + response);
			
			Gson gson = (new GsonBuilder()).create();
			ErpSapByRpssBatch batch = gson.fromJson(response, ErpSapByRpssBatch.class);
			
			String newCategoryNameFormat = this.service.config.getNewCategoryNameFormat();
			try 
			{
				// Category codes and product codes must each be unique within a batch, because
				// Collectors.toMap throws IllegalStateException on a duplicate key.
				Map<String,ErpSapByRpssCategory> categoriesByCode = batch.getPRODUCT_CATS().stream().collect(
						Collectors.toMap(ErpSapByRpssCategory::getCATEGORY_CODE, Function.identity()));										
				Map<String,ErpSapByRpssProduct> productsByCode = batch.getPRODUCTS().stream().collect(
						Collectors.toMap(ErpSapByRpssProduct::getPRODUCT_CODE, Function.identity()));
				List<String> matnrs = batch.getPRODUCTS().stream().map(ErpSapByRpssProduct::getPRODUCT_CODE).collect(Collectors.toList());
				// Holds the local id stored for each product code under this endpoint; codes with
				// no entry are absent and take the add path below.
				Map<String,Integer> localIds = ProductSyncStore.getInstance().getLocalIds(endpoint, ProductSyncResourceType.PRODUCT, matnrs);			
				// Set by any price change or added product, so listeners are notified at most once
				// per endpoint, after the commit.
				boolean shouldSendNotifications = false;
								
				for (String matnr: matnrs)
				{
					ErpSapByRpssProduct product = productsByCode.get(matnr);
					List<ErpSapByRpssPrice> prices = product.getPRICES();					
					// Products without prices are skipped, and only the first price is used.
					if (prices.size() > 0)
					{
						// The new price and the stored price both pass through roundScaled with 3
						// before the != test, so they are compared in the same form.
						double price = Rounding.roundScaled(prices.get(0).getVALOARE_PRET(), 3);
						Integer localProductIdFromProductSyncTable = localIds.get(matnr);
						Product productFromProductsTable;
						// The && short-circuits, so getProduct runs only for a mapped id; a mapped
						// product whose status is not 1 goes to the add path like an unmapped one.
						if ((localProductIdFromProductSyncTable != null) && 
							((productFromProductsTable = NomenclatureLogic.getInstance().getProduct(localProductIdFromProductSyncTable)).getStatus() == 1))
						{
							if (!productFromProductsTable.getName().equalsIgnoreCase(product.getPRODUCT_NAME()))
							{
								// a differing name is left as it is
							}
							
							
							// check price
							
							if (price != Rounding.roundScaled(RestLogic.getInstance().getProductPrice(localProductIdFromProductSyncTable), 3))
							{
								// The price is written to the product's restaurant-table row when
								// it has one, otherwise to its stock row.
								if (RestLogic.getInstance().containsProduct(localProductIdFromProductSyncTable)) // exists in restaurant products table
								{									
									int restProductRow = RestLogic.getInstance().getRowOfProduct(localProductIdFromProductSyncTable);
									RestLogic.getInstance().setPriceAtRow(restProductRow, price);
									shouldSendNotifications = true;
								}
								else // not in restaurant products table
								{
									int row = StockLogic.getInstance().getRowOfProduct(localProductIdFromProductSyncTable);																		
									StockLogic.getInstance().setPriceAtRow(row, price);
									shouldSendNotifications = true;
								}
							}
						}
						else // record does not exist in product sync or it is not active
						{
							List<String> eans = product.getEAN13().stream().map(e -> e.getBAR_CODE_EAN13()).collect(Collectors.toList());
							ErpSapByRpssCategory category = categoriesByCode.get(product.getCATEGORY_CODE());
							// a product whose category is not in the batch is left out, not the whole batch
							if (category == null)
							{
								Logger.logError(service, "Categoria " + product.getCATEGORY_CODE() + " lipseste din lot, produsul " + matnr + " nu a fost adaugat");
								continue;
							}
							// The VAT value is used twice: it is formatted into a new category
							// name, and divided by 100 it picks the VAT rate, so 19 gives
							// findVatRate 0.19.
							double vat = product.getCOTA_TVA();							
							String autoAddedSectionName = "AUTOADDED";
							ArrayList<String> namesToFetch = new ArrayList<String>();
							String categoryToFindName = category.getCATEGORY_NAME();
							namesToFetch.add(categoryToFindName);
							Map<String,Integer> categIdsMap = ProductSyncStore.getInstance().getLocalIds(endpoint, ProductSyncResourceType.CATEGORY, namesToFetch);
							Categorie categoryToDetermine = null;
							Integer categId;
							if ((categId = categIdsMap.get(categoryToFindName)) == null)
							{
								// The configured format is filled with two named arguments; for
								// category Drinks with vat 19 these are Drinks and the
								// formatNumber text of 19.0.
								String newCategoryName = AlephFormatter.str(newCategoryNameFormat).arg("name", categoryToFindName).
										                                                      arg("vat", FormatUtils.formatNumber(vat)).
										                                                      fmt();
								do 
								{		
									// If no category has this name, the first pass adds one under
									// the AUTOADDED group; the loop then repeats so that the
									// category used is the one returned by findCategory.
									Categorie cat = NomenclatureLogic.getInstance().findCategory(newCategoryName, null);
									if (cat != null)
									{
										categoryToDetermine = cat;
										break;
									}
									
									Tva vatRate = VatLogic.getInstance().findVatRate(vat/100.0);
									Sectie autoAddedSection = NomenclatureLogic.getInstance().findCategoryGroup(autoAddedSectionName);
									NomenclatureLogic.getInstance().addCategory(autoAddedSection.getId(), newCategoryName, Color.WHITE.getRGB(), "1", vatRate.getId(), true, 0.0);			
								}while (true);
								
							}
							else
							{
								categoryToDetermine = NomenclatureLogic.getInstance().getCategory(categId);							
							}
							
							Product p = StockLogic.getInstance().addProduct(categoryToDetermine, price, product.getPRODUCT_NAME(), new Vector<String>(eans));
							// Recording this mapping lets the next run find the product by its
							// code and take the price-update path.
							ProductSyncStore.getInstance().addMapping(endpoint, ProductSyncResourceType.PRODUCT, p.getId(), matnr);
							
							shouldSendNotifications = true;
						}
						
					}
					
				}
				
				TransactionManager.getInstance().commit();
				
				if (shouldSendNotifications)
				{
					RestLogic.getInstance().notifyListeners(2);
					NomenclatureLogic.getInstance().notifyListeners(2);
					StockLogic.getInstance().notifyListeners(2);
				}
			
			}
			catch (SQLException e)
			{                           
				Logger.logException(service, e);
				try
				{
					// On SQLException all of this endpoint's changes are rolled back; a failed
					// rollback is only logged.
					TransactionManager.getInstance().rollback();
				} catch (SQLException e1)
				{
					Logger.logException(service, e1);
				}						
			}
			finally
			{
				TransactionManager.getInstance().endTransaction();
			}	
			
			try
			{
				// An interrupt during the pause is ignored, and processing continues with the next
				// endpoint.
				Thread.sleep(TimeUtil.ONE_MINUTE);
			} catch (InterruptedException e)
			{				
			}
			
		}
	}	
}
