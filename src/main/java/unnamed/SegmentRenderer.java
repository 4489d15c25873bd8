package unnamed;

/**
 * Draws one part of a boat: the part's shop item image for segments 0 to 3, the rider frames of
 * the player sheet for segments 100 to 103 (ShopItem.draw holds the code).
 */
public final class SegmentRenderer {
    public static void drawSegment(Graphics g, short frame, int segment, int x, int y, int bobOffset, byte facing) {
        ShopItem.draw(g, frame, segment, x, y, bobOffset, facing);
    }
}
