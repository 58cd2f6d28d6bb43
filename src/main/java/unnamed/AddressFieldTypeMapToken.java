/*
 * Captures the full generic type Map<AddressFieldType, String> for Gson lookups.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

import ro.ixsanix.utils.address.AddressFieldType;

public final class AddressFieldTypeMapToken extends TypeToken<Map<AddressFieldType, String>> {
}
