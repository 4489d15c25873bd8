/*
 * Reaches Screen's canvas width and height under another name, adding nothing.
 */
package unnamed;

public final class ScreenSize extends Screen {}
