/*
 * Adds nothing to MainCanvas; its static key and pointer state is inherited.
 */
package unnamed;

public final class KeyState extends MainCanvas {}
