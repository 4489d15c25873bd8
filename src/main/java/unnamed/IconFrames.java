/*
 * A final subclass of SharedImages that adds no members of its own.
 */
package unnamed;

public final class IconFrames extends SharedImages {}
