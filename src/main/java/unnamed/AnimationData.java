/*
 * Groups an animation's width, height, path and frame array into one public, mutable record.
 */
package unnamed;

public final class AnimationData {

    public short width, height;
    public String path;
    public Item[] frames;

    public AnimationData(byte plushie, short width, short height, String path, Item[] frames) {
        this.width = width;
        this.height = height;
        this.path = path;
        // Keeps the caller's array itself, not a copy.
        this.frames = frames;
    }
}
