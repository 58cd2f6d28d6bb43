package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.onlineshopproductsimport.OnlineShopProductImportBean;

/** The products of an online-shop import page. */
public final class OnlineShopProductListTypeToken extends TypeToken<List<OnlineShopProductImportBean>>
{
}
