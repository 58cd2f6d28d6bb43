package ro.prinezo.utils.noarch;

/**
 * Marker: the methods of a class that implements it keep their names through obfuscation.
 */
public interface ProguardKeepMethods {
}
