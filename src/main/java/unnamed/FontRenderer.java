/*
 * Adds nothing to BitmapFont; its shared static fonts are reachable through it.
 */
package unnamed;

public final class FontRenderer extends BitmapFont {}
