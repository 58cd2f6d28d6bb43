/*
 * Lets Gson see the element type of a List<Item>.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.livrariordersimport.Item;

public final class ItemListTypeToken extends TypeToken<List<Item>>
{
}
