/*
 * Reaches SharedImages' shared frames and renderers under another name.
 */
package unnamed;

public final class Sprites extends SharedImages {}
