/*
 * Adds nothing to Settings; all its members come from Settings.
 */
package unnamed;

public final class Levels extends Settings {}
