/*
 * Adds nothing to ItemRegistry; points and states stay the same static lists.
 */
package unnamed;

public final class PokeData extends ItemRegistry {}
