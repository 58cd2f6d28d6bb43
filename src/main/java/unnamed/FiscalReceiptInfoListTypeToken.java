/*
 * Gson type token that describes a List of FiscalReceiptInfo.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import ro.ixsanix.restaurant.modules.livrariordersimport.FiscalReceiptInfo;

public final class FiscalReceiptInfoListTypeToken extends TypeToken<List<FiscalReceiptInfo>>
{
}
