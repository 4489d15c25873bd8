/*
 * Inherits BitmapFont's members under another name, adding nothing.
 */
package unnamed;

public final class TextDrawer extends BitmapFont {}
