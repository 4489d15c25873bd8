/*
 * Wraps one mutable short, so every holder of the same object sees each update.
 */
package unnamed;

public final class ShortValue {

    public short value;

    public ShortValue(short initial) {
        value = initial;
    }
}
