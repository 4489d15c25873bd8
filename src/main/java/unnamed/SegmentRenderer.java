package unnamed;

/**
 * Draws one segment of a boat: image frame of segment's sheet (pack "boat", image id segment *
 * 10 + frame), bottom-centred on the boat's water line and mirrored by its facing.
 */
public final class SegmentRenderer {
    public static PropertyTable parts = new PropertyTable("boat");

    public static void drawSegment(Graphics g, short frame, int segment, int x, int y, int bobOffset, byte facing) {
        SpriteImage part = ImageUtil.getImageAll((short) (segment * 10 + frame), parts, (short) 0);
        g.drawRegion(part.image, 0, 0, part.width, part.height, facing, x, y + Boat.segmentSize - bobOffset, 33);
    }
}
