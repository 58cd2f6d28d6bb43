package ro.prinezo.utils.noarch;

/**
 * Marker: the class and field names of a class that implements it keep their names through obfuscation.
 */
public interface ProguardKeepNames {
}
