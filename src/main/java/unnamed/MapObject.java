package unnamed;

/** An object of the map: its place, the tile it shows and its animation counter. */
public class MapObject {
    public int posX, posY, baseY, offsetX, offsetY, width, height, counter;
    public short tileId;
    public int[][] tiles;
    public byte layer;

    /** tiles holds the tile rows the object covers; it shows the first one. */
    public MapObject(int x, int y, int width, int height, int[][] tiles, byte layer) {
        posX = x;
        posY = baseY = y;
        this.width = width;
        this.height = height;
        this.tiles = tiles;
        this.layer = layer;
        if (tiles != null && tiles.length > 0 && tiles[0].length > 0) {
            tileId = (short) tiles[0][0];
        }
    }

    public void paint(Graphics g) {
    }
}
