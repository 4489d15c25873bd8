/*
 * Inherits Screen's static canvas width and height, adding nothing.
 */
package unnamed;

public final class ScreenInfo extends Screen {}
