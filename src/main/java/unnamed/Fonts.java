/*
 * Adds nothing, letting code read BitmapFont's static fonts and lineHeight as Fonts fields.
 */
package unnamed;

public final class Fonts extends BitmapFont {}
