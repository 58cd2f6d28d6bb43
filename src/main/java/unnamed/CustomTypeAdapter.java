package unnamed;

/**
 * Marker of the project's own Gson adapters, which GsonHelper hands to its Gson for their classes.
 */
public interface CustomTypeAdapter {
}
