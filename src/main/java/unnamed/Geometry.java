/*
 * A Collision with nothing added: typeAt still gives 2 below World.waterY, else 0.
 */
package unnamed;

public final class Geometry extends Collision {}
