package ro.prinezo.utils.noarch;

/**
 * Marker: a class named in the launcher's XML and created by its name.
 */
public interface ExportedByXml {
}
