/*
 * Adds nothing to Texts; all its members come from Texts.
 */
package unnamed;

public final class Notes extends Texts {}
