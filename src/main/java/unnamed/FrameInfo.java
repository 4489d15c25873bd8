/*
 * Public, mutable holder of a frame's X and Y offsets and a label; offsets start at zero and label
 * at null.
 */
package unnamed;

public final class FrameInfo {

    public int offsetX, offsetY;
    public String label;
}
