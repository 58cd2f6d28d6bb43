/*
 * Keeps one lazily built Gson whose factory hands each class listed in ADAPTERS to its project
 * adapter. Each adapter is constructed by reflection with the requesting Gson and the one
 * NameIndexAdapter, which serves as both name reader and writer. Classes that are not listed fall
 * through to Gson's other adapters. toJson writes with that Gson, and split and reportFailure are
 * small helpers kept alongside it.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;

import ro.ixsanix.acces.devicegateway.AccessLogicV1Configs;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssBatch;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssCategory;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssEanCode;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssPrice;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProduct;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssProductType;
import ro.ixsanix.restaurant.modules.erpsapbyrpss.import2.ErpSapByRpssUnit;
import ro.ixsanix.restaurant.modules.invoicepaybycode.InvoicePayByCodeConfiguration;
import ro.ixsanix.restaurant.modules.livrariordersimport.Item;
import ro.ixsanix.restaurant.modules.livrariordersimport.OptimizedItemTypeAdapter;
import ro.ixsanix.restaurant.modules.livrariordersimport.OptimizedOrderTypeAdapter;
import ro.ixsanix.restaurant.modules.livrariordersimport.Order;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportBean;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportBeanTypeAdapter;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportPage;
import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportPageTypeAdapter;
import ro.prinezo.android.foodtablet.dao.Categorie;
import ro.prinezo.android.foodtablet.dao.Clients;
import ro.prinezo.android.foodtablet.dao.Files;
import ro.prinezo.android.foodtablet.dao.Location;
import ro.prinezo.android.foodtablet.dao.Menu_choice;
import ro.prinezo.android.foodtablet.dao.Menus;
import ro.prinezo.android.foodtablet.dao.OptimizedCategorieTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedClientsTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedFilesTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedLocationTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedMenu_choiceTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedMenusTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedOrdersTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedProdusTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedPromotionsTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedSalesTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedSectieTypeAdapter;
import ro.prinezo.android.foodtablet.dao.OptimizedServireTypeAdapter;
import ro.prinezo.android.foodtablet.dao.Orders;
import ro.prinezo.android.foodtablet.dao.Produs;
import ro.prinezo.android.foodtablet.dao.Promotions;
import ro.prinezo.android.foodtablet.dao.Sales;
import ro.prinezo.android.foodtablet.dao.Sectie;
import ro.prinezo.android.foodtablet.dao.Servire;
import ro.prinezo.android.foodtablet.dao.headerbeans.AvizHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.ChitantaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.FacturaHeader;
import ro.prinezo.android.foodtablet.dao.headerbeans.OptimizedAvizHeaderTypeAdapter;
import ro.prinezo.android.foodtablet.dao.headerbeans.OptimizedChitantaHeaderTypeAdapter;
import ro.prinezo.android.foodtablet.dao.headerbeans.OptimizedFacturaHeaderTypeAdapter;
import ro.prinezo.licensing.noarch.v2024.LicenseBeacon;
import ro.prinezo.licensing.noarch.v2024.LicenseBeaconResponse;
import ro.prinezo.utils.noarch.FileOrUrlExportConfig;
import ro.prinezo.utils.noarch.Logger;
import ro.prinezo.utils.noarch.ProductRole;

/**
 * Builds the program's one Gson: the project's own adapters (CustomTypeAdapter) are handed to it
 * for their classes, each created with that Gson and the shared name table.
 */
public final class GsonHelper {

    /** Data class to the project adapter that writes and reads it. */
    private static final Map<Class<?>, Class<? extends TypeAdapter>> ADAPTERS = new HashMap<>();

    static {
        // Lookup is by exact class, so a subclass of a listed class is not matched and goes to
        // Gson's other adapters.
        ADAPTERS.put(ro.ixsanix.utils.address.AddressFieldType.class, AddressFieldTypeAdapter.class);
        ADAPTERS.put(ro.ixsanix.utils.address.StructuredAddress.class, StructuredAddressAdapter.class);
        ADAPTERS.put(ro.ixsanix.utils.address.AddressEditPanelField.class, AddressEditPanelFieldAdapter.class);
        ADAPTERS.put(ro.ixsanix.utils.address.AddressEditPanelHeader.class, AddressEditPanelHeaderAdapter.class);
        ADAPTERS.put(Categorie.class, OptimizedCategorieTypeAdapter.class);
        ADAPTERS.put(Clients.class, OptimizedClientsTypeAdapter.class);
        ADAPTERS.put(Files.class, OptimizedFilesTypeAdapter.class);
        ADAPTERS.put(Location.class, OptimizedLocationTypeAdapter.class);
        ADAPTERS.put(Menu_choice.class, OptimizedMenu_choiceTypeAdapter.class);
        ADAPTERS.put(Menus.class, OptimizedMenusTypeAdapter.class);
        ADAPTERS.put(Orders.class, OptimizedOrdersTypeAdapter.class);
        ADAPTERS.put(Sales.class, OptimizedSalesTypeAdapter.class);
        ADAPTERS.put(Servire.class, OptimizedServireTypeAdapter.class);
        ADAPTERS.put(Produs.class, OptimizedProdusTypeAdapter.class);
        ADAPTERS.put(Promotions.class, OptimizedPromotionsTypeAdapter.class);
        ADAPTERS.put(Sectie.class, OptimizedSectieTypeAdapter.class);
        ADAPTERS.put(FacturaHeader.class, OptimizedFacturaHeaderTypeAdapter.class);
        ADAPTERS.put(ChitantaHeader.class, OptimizedChitantaHeaderTypeAdapter.class);
        ADAPTERS.put(AvizHeader.class, OptimizedAvizHeaderTypeAdapter.class);
        ADAPTERS.put(LicenseBeacon.class, LicenseBeaconAdapter.class);
        ADAPTERS.put(LicenseBeaconResponse.class, LicenseBeaconResponseAdapter.class);
        ADAPTERS.put(FileOrUrlExportConfig.class, FileOrUrlExportConfigAdapter.class);
        ADAPTERS.put(AccessLogicV1Configs.class, AccessLogicV1ConfigsTypeAdapter.class);
        ADAPTERS.put(InvoicePayByCodeConfiguration.class, InvoicePayByCodeConfigurationTypeAdapter.class);
        ADAPTERS.put(PairData.class, PairAdapter.class);
        ADAPTERS.put(MapListData.class, MapListAdapter.class);
        ADAPTERS.put(SummaryData.class, SummaryAdapter.class);
        ADAPTERS.put(RecordData.class, RecordAdapter.class);
        ADAPTERS.put(ItemData.class, ItemAdapter.class);
        ADAPTERS.put(Bundle.class, BundleTypeAdapter.class);
        ADAPTERS.put(Config.class, ConfigTypeAdapter.class);
        ADAPTERS.put(LabelKey.class, TypeEnumAdapter.class);
        ADAPTERS.put(ColumnKind.class, ColumnEnumAdapter.class);
        ADAPTERS.put(ProductRole.class, ProductRoleAdapter.class);
        ADAPTERS.put(Order.class, OptimizedOrderTypeAdapter.class);
        ADAPTERS.put(Item.class, OptimizedItemTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssBatch.class, BatchTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssCategory.class, CategoryTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssEanCode.class, EanCodeTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssPrice.class, PriceTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssProduct.class, ProductTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssProductType.class, ProductTypeTypeAdapter.class);
        ADAPTERS.put(ErpSapByRpssUnit.class, UnitTypeAdapter.class);
        ADAPTERS.put(OnlineShopProductImportBean.class, OnlineShopProductImportBeanTypeAdapter.class);
        ADAPTERS.put(OnlineShopProductImportPage.class, OnlineShopProductImportPageTypeAdapter.class);
    }

    /**
     * One name table for every adapter, so all of them read and write the same integer codes.
     */
    private static final NameIndexAdapter NAMES = new NameIndexAdapter();

    /**
     * Built on first use in getGson and then kept.
     */
    private static Gson gson;

    private GsonHelper() {
    }

    /**
     * Synchronized so that threads calling it together all receive the same instance instead of
     * each building one.
     */
    public static synchronized Gson getGson() {
        if (gson == null) {
            // Any Gson derived with newBuilder keeps this factory, so it also gets these adapters,
            // each constructed with that derived Gson as g.
            gson = new GsonBuilder().registerTypeAdapterFactory(new TypeAdapterFactory() {
                @Override
                public <T> TypeAdapter<T> create(Gson g, TypeToken<T> type) {
                    // getRawType drops generic arguments, so the map is keyed by plain classes.
                    Class<? extends TypeAdapter> adapter = ADAPTERS.get(type.getRawType());
                    // Returning null tells Gson that this factory does not handle the type, so its
                    // built-in or reflective adapter is used instead.
                    if (adapter == null) {
                        return null;
                    }
                    try {
                        // The enum adapters need no Gson: they take only the name table.
                        for (Constructor<?> c : adapter.getConstructors()) {
                            // The first public constructor with two parameters is used and
                            // receives the name table as both reader and writer.
                            if (c.getParameterCount() == 2) {
                                // The same NAMES object is passed twice, so it must serve as both
                                // of the arguments the constructor takes.
                                return (TypeAdapter<T>) c.newInstance(NAMES, NAMES);
                            }
                        }
                        // getConstructor finds only public constructors. When no constructor has
                        // this shape, the resulting NoSuchMethodException becomes the
                        // IllegalStateException below.
                        Constructor<? extends TypeAdapter> c = adapter.getConstructor(Gson.class, FieldIndexReader.class, FieldNameWriter.class);
                        // Passing g lets the adapter look up adapters for nested values in the
                        // same Gson, including a derived one.
                        return c.newInstance(g, NAMES, NAMES);
                    } catch (ReflectiveOperationException e) {
                        // Reflection failures surface as an unchecked exception carrying the
                        // adapter's class name, thrown from inside Gson's lookup of the type.
                        throw new IllegalStateException(adapter.getName(), e);
                    }
                }
            }).create();
        }
        // Every caller gets the one shared Gson. A caller that needs other settings must derive a
        // Gson with newBuilder, as ImportTask does.
        return gson;
    }

    public static String toJson(Object value) {
        // Values whose class is in ADAPTERS are written through the project adapters and their
        // name table.
        return getGson().toJson(value);
    }

    /** Logs that a JSON configuration could not be read. */
    public static void reportFailure() {
        // Only logs a fixed message; it takes no cause and throws nothing.
        Logger.logError("GsonHelper", "Configuratia JSON nu a putut fi citita");
    }

    /** The pieces of a text between the separators; an empty or null text gives no pieces. */
    public static Vector<String> split(String text, char separator) {
        // A new vector is built on each call.
        Vector<String> parts = new Vector<>();
        if (text != null) {
            // StringTokenizer skips empty pieces, so with separator ',' the text "a,,b" gives "a"
            // and "b".
            StringTokenizer st = new StringTokenizer(text, String.valueOf(separator));
            while (st.hasMoreTokens()) {
                // Each piece is trimmed but kept even when it held only blanks, so " , a" gives ""
                // and "a".
                parts.add(st.nextToken().trim());
            }
        }
        // Null text gives an empty vector, never null.
        return parts;
    }
}
