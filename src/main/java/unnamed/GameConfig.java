/*
 * A final subclass of Settings that adds no members of its own.
 */
package unnamed;

public final class GameConfig extends Settings {}
