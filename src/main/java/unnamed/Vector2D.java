/*
 * Holds a mutable pair of integer x and y with no behaviour.
 */
package unnamed;

public final class Vector2D {
    public int x, y;
}
