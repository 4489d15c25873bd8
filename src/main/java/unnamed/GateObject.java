/*
 * Paints a map object as an optional stage overlay followed by its tile image. Stage 0 draws
 * overlay frame 0 on every paint, while stage 1 draws it steadily until tick mod 200 reaches 140,
 * then only on the flash ticks, and turns steady again at 199. While the gate is closed, tiles 259
 * and 263 use one shared gate picture instead of their sheet image.
 */
package unnamed;

public final class GateObject extends MapObject {

	private static Image gateImage;

	private FrameSheet gateFrames;

	public byte stage = -1;
	private byte phase = 0;

	public GateObject(short x, short y, int w, int h, int[][] prev, byte n) {
		super(x, y, w, h, prev, n);
		counter = 0;
	}

	public final void setPosition(int x, int y) {
		posX = x;
		posY = y;
		baseY = y;
	}

	@Override
	public final void paint(Graphics g) {
		SpriteImage sheet = getSheet();
		if (stage >= 0) {
			switch (stage) {
				case 0:
					// The first paint in a drawing stage only builds the frame sheet, so that
					// paint shows no overlay.
					if (gateFrames == null) { gateFrames = new FrameSheet(391, 28, 13); break; }
					gateFrames.drawFrame(0, posX + offsetX + 11, posY + offsetY + 14, 0, 3, g);
					break;
				case 1:
					if (gateFrames == null) { gateFrames = new FrameSheet(391, 28, 13); break; }
					if (phase == 0) {
						gateFrames.drawFrame(0, posX + offsetX + 11, posY + offsetY + 14, 0, 3, g);
						if ((GameState.tick % 200) == 140) phase = 1;
						break;
					}
					// flashes twice near the end of each 200-tick cycle
					if (((GameState.tick % 200) == 190
							|| (GameState.tick % 200) == 195)) {
						gateFrames.drawFrame(0, posX + offsetX + 11, posY + offsetY + 14, 0, 3, g);
					}
					if ((GameState.tick % 200) == 199) phase = 0;
					break;
				default:
					break;
			}
		}
		if (!GameState.gateOpen && (tileId == 259 || tileId == 263)) {
			if (gateImage == null)	gateImage = Image.createImage("/bg/gate.png");
			g.drawRegion(gateImage, posX + offsetX, posY + offsetY, 0);
		} else if (sheet.image != null) {
			g.drawRegion(sheet.image, posX + offsetX, posY + offsetY, 0);
		}
	}

	public final SpriteImage getSheet() {
		return ImageStore.getImageAll(tileId, ImageStore.images, (short) 0);
	}

}
