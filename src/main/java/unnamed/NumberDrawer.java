/*
 * Adds nothing to BitmapFont; all its members come from BitmapFont.
 */
package unnamed;

public final class NumberDrawer extends BitmapFont {}
