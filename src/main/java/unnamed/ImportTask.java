/*
 * Runs as a timer task that pulls changed products from the online shop page by page, asking every
 * page from the reference stored under the configured settings key. Each product is applied
 * through importProduct inside one transaction. On success the transaction is committed and the
 * highest update reference seen is stored for the next run; on any failure it is rolled back and
 * the stored reference stays. The restaurant, nomenclature and stock listeners are notified only
 * when a successful run changed the catalogue.
 */
package unnamed;

import com.google.gson.Gson;

import java.awt.Color;
import java.io.IOException;
import java.sql.SQLException;
import java.util.Collections;
import java.util.TimerTask;
import java.util.Vector;

import ro.ixsanix.nomenclatura.Product;
import ro.ixsanix.nomenclatura.ProductSyncResourceType;
import ro.ixsanix.restaurant.logic.RestLogic;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportBean;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportPage;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductsImportConfiguration;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.ProductTypeIndication;
import ro.ixsanix.stocks.StockLogic;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.Validators;

/**
 * One online-shop product import: reads the shop's pages of products changed after the last
 * imported reference (kept in the settings), updates the prices of the products already synced and
 * adds the others, then keeps the newest reference for the next run.
 */
public final class ImportTask extends TimerTask
{
    private final OnlineShopProductsImportConfiguration config;

    public ImportTask(OnlineShopProductsImportConfiguration config)
    {
        this.config = config;
    }

    @Override
    public void run()
    {
        final String key = config.getProductImportLastImportedReferenceKEY();
        // A missing setting gives -1, which is the reference sent on a first run.
        final long lastReference = Long.parseLong(Settings.getInstance().getValue(key, "-1").trim());
        long newestReference = lastReference;
        boolean changed = false;
        // The derived Gson keeps GsonHelper's project adapters and adds the shop's date format.
        final Gson gson = GsonHelper.getGson().newBuilder().setDateFormat(config.getDateFormat()).create();
        try
        {
            int index = 0;
            OnlineShopProductImportPage page;
            do
            {
                // Parameters start with '?' unless the import URL already has a query. Every page
                // is asked from lastReference, not from the newest reference seen so far.
                final String url = config.getImportUrl() + (config.getImportUrl().indexOf('?') < 0 ? '?' : '&')
                        + "updateReference=" + lastReference + "&index=" + index;
                final String text = HttpHelper.fetchText(url);
                if (text == null)
                {
                    // A missing answer aborts the whole run, so nothing from earlier pages is
                    // committed.
                    throw new IOException("No answer from " + url);
                }
                page = gson.fromJson(text, OnlineShopProductImportPage.class);
                final int count = page.getProducts() == null ? 0 : page.getProducts().size();
                Logger.logInfo(this, "Page " + page.index + " of " + page.totalIndex + " pages: " + count + " of " + page.totalCount + " products");
                for (int i = 0; i < count; i++)
                {
                    final OnlineShopProductImportBean bean = page.getProducts().get(i);
                    changed |= importProduct(bean);
                    newestReference = Math.max(newestReference, bean.getUpdateReference());
                }
                // The next index follows the page number the shop reports, not a local counter.
                // With totalIndex 3, pages 0, 1 and 2 are read; with totalIndex 0 or 1, only the
                // first page is read.
                index = page.index + 1;
            }
            while (index < page.totalIndex);
            TransactionManager.getInstance().commit();
            // The reference is saved only after the commit has succeeded and only when it grew, so
            // a run with no products keeps the old value.
            if (newestReference > lastReference)
            {
                Settings.getInstance().setValue(key, String.valueOf(newestReference));
            }
        }
        catch (Exception e)
        {
            // The timer must survive a failed run: the next one asks again from the same reference.
            Logger.logException(this, e);
            // Cleared so that a failed run sends no notifications, even when some products were
            // applied before the rollback.
            changed = false;
            try
            {
                TransactionManager.getInstance().rollback();
            }
            catch (SQLException e1)
            {
                Logger.logException(this, e1);
            }
        }
        finally
        {
            // Runs after both commit and rollback, so the transaction is ended on every path.
            TransactionManager.getInstance().endTransaction();
        }
        if (changed)
        {
            RestLogic.getInstance().notifyListeners(2);
            NomenclatureLogic.getInstance().notifyListeners(2);
            StockLogic.getInstance().notifyListeners(2);
        }
    }

    /** Updates the price of a synced product or adds it; true when the catalogue changed. */
    boolean importProduct(OnlineShopProductImportBean bean) throws SQLException
    {
        final String endpoint = config.getImportUrl();
        // The shop's price with VAT, rounded to the configured decimals, is the value that is
        // compared and stored.
        final double price = Rounding.roundScaled(bean.getPretVzCuTva(), config.getRoundDecimals());
        // The shop's sync code maps to a local product id for each endpoint. When there is no
        // mapping, localId is null and the product goes down the add path.
        final Integer localId = ProductSyncStore.getInstance().getLocalIds(endpoint, ProductSyncResourceType.PRODUCT,
                Collections.singletonList(bean.getCodSync())).get(bean.getCodSync());
        final Product product = localId == null ? null : NomenclatureLogic.getInstance().getProduct(localId);
        // Only a mapped product with status 1 is updated in place. A missing product, or one with
        // any other status, goes down the add path, which creates a new product and a new mapping.
        if (product != null && product.getStatus() == 1)
        {
            // Both prices are rounded the same way before they are compared, so differences finer
            // than the configured decimals do not count as a change.
            if (price == Rounding.roundScaled(RestLogic.getInstance().getProductPrice(localId), config.getRoundDecimals()))
            {
                return false;
            }
            RestLogic.getInstance().setPriceAtRow(RestLogic.getInstance().getRowOfProduct(localId), price);
            return true;
        }
        if (!config.isAddProductAutomatically())
        {
            Logger.logWarning(this, "Product " + bean.getCodSync() + " " + bean.getTitle() + " not added: adding products is off");
            return false;
        }
        final Sectie section = section(bean.getGrandparentCategory());
        final Categorie category = category(section, bean.getParentCategory());
        final Product added = StockLogic.getInstance().addProduct(category, price, bean.getTitle(),
                bean.getCodes() == null ? new Vector<String>() : new Vector<String>(bean.getCodes()));
        // The product's own type indication wins; the configured fallback is used only when that
        // is null.
        final ProductTypeIndication type = bean.getTypeIndication() != null ? bean.getTypeIndication() : config.getFallbackTypeIndication();
        StockLogic.getInstance().addAttribute(added, "typeIndication", type.name());
        // Recording the mapping lets the next run find this product and update its price instead
        // of adding it again.
        ProductSyncStore.getInstance().addMapping(endpoint, ProductSyncResourceType.PRODUCT, added.getId(), bean.getCodSync());
        return true;
    }

    /** The product's section; a missing one is added if allowed, else the fallback section is used. */
    private Sectie section(String name) throws SQLException
    {
        final String fallback = config.getFallbackGrandparentCategory();
        final String wanted = Validators.correctString(name) ? name : fallback;
        Sectie group = NomenclatureLogic.getInstance().findCategoryGroup(wanted);
        // Example: if section "X" is missing and adding sections is off, the fallback section is
        // used, and it is itself added if it does not exist yet.
        if (group == null && !wanted.equals(fallback) && !config.isAddSectieAutomatically())
        {
            group = NomenclatureLogic.getInstance().findCategoryGroup(fallback);
            return group != null ? group : NomenclatureLogic.getInstance().addCategoryGroup(fallback);
        }
        // Reached when the section exists, when the fallback was the wanted name, or when adding
        // is on. A missing section is then added.
        return group != null ? group : NomenclatureLogic.getInstance().addCategoryGroup(wanted);
    }

    /** The product's category in its section, added if allowed, else the section's fallback category. */
    private Categorie category(Sectie section, String name) throws SQLException
    {
        final String fallback = config.getFallbackParentCategory();
        String wanted = Validators.correctString(name) ? name : fallback;
        Categorie category = NomenclatureLogic.getInstance().findCategory(wanted, section.getId());
        // As with sections, a missing named category with adding off falls back to the fallback
        // category name in the same section.
        if (category == null && !wanted.equals(fallback) && !config.isAddCategoryAutomatically())
        {
            wanted = fallback;
            category = NomenclatureLogic.getInstance().findCategory(wanted, section.getId());
        }
        if (category == null)
        {
            // A missing fallback category is also added here, even with adding categories off. It
            // gets the standard VAT rate.
            NomenclatureLogic.getInstance().addCategory(section.getId(), wanted, Color.WHITE.getRGB(), "1",
                    VatLogic.getInstance().getStandardRate().getId(), true, 0.0);
            // Looked up again after adding, because addCategory's result is not used.
            category = NomenclatureLogic.getInstance().findCategory(wanted, section.getId());
        }
        return category;
    }
}
