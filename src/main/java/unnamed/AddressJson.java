package unnamed;

import com.google.gson.Gson;

/**
 * The Gson the address classes are written and read with: the program's shared one.
 */
public final class AddressJson {

	/**
	 * One shared instance, so the address classes read and write JSON the same way as the rest of
	 * the program.
	 */
	public static final Gson gson = GsonHelper.getGson();

	private AddressJson() {
	}
}
