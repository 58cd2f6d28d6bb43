package unnamed;

/**
 * JSON text to objects through the program's one Gson.
 */
public final class JsonConverter {

    private JsonConverter() {
    }

    /**
     * The raw Class gives back Object, so callers cast the result.
     */
    public static Object fromJson(String json, Class type) {
        return GsonHelper.getGson().fromJson(json, type);
    }
}
