package unnamed;

/**
 * A frame rectangle with an identifier, position and size.
 */
public final class FrameRect {
    /** x position */
    public byte x;
    /** y position */
    public byte y;
    /** width */
    public byte w;
    /** height */
    public byte h;
    /** frame identifier */
    public byte id;

    /**
     * Constructs a frame rectangle with the provided properties.
     *
     * @param id  frame identifier
     * @param x   x position
     * @param y   y position
     * @param w   frame width
     * @param h   frame height
     */
    public FrameRect(byte id, byte x, byte y, byte w, byte h) {
        // Every field is a byte, so each value must fit in -128 to 127; callers narrow wider
        // values before passing them.
        this.id = id;
        this.x = x;
        this.y = y;
        this.w = w;
        this.h = h;
    }
}
