package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public final class FrameSprite {
	private static int[][] table;

	public short x;
	public short y;
	
	public short transform;
	public short anchor;
	
	/**
	 * This is a nulled function.
	 */
	public static void loadBigRMS() {
	}
	
	/**
	 * Constructor function for frame sprite.
	 */
	public FrameSprite(int ignore, int x, int y, int transform, int anchor) {
		this.x = (short) x;
		this.y = (short) y;
		this.transform = (short) transform;
		this.anchor = (short) anchor;
	}
	
	/**
	 * Empty constructor for frame sprite.
	 */
	public FrameSprite() {}
	
	/**
	 * Loads data for frame sprite(s) from the specified data array.
	 */
	public static void loadTable(byte[] data) {
		try {
			DataInputStream stream;
			short count;
			
			// Open the input stream.
			stream = new DataInputStream(new ByteArrayInputStream(data));
			
			// Read the total frames count. It also has an overrun check.
			if ((count = stream.readShort()) > 600) {
				count = 600;
			}
			
			// Initialize frame table.
			table = new int[count][];
			
			// Each record is 9 bytes: an unsigned byte then four signed shorts. Short data is
			// swallowed, leaving later rows null.
			for (int i = 0; i < table.length; i++) {
				table[i] = new int[5];
				
				table[i][0] = stream.readUnsignedByte();
				table[i][1] = stream.readShort();
				table[i][2] = stream.readShort();
				table[i][3] = stream.readShort();
				table[i][4] = stream.readShort();
			}
		} catch (Exception ignored) {}
	}
	
	/**
	 * Prints frame sprite(s).
	 */
	public static void draw(Graphics g, int id, int x, int y, int transform, int anchor) {
		SpriteImage image;
		
		// Only draws when an image was found; the id is cut to 16 bits.
		if ((image = Images.getImageAll((short) id, Images.IMAGE_KEY, (short) 10000)).image != null) {
			// Draw the image region on the screen.
			g.drawRegion(image.image, 0, 0, image.width, image.height, transform, x, y, anchor);
		}
	}
}
