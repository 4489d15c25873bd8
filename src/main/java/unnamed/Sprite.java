/*
 * Holds a typed sprite's position, frame table, group and load flag, with empty paint and update
 * bodies; isInside fills in a missing size from the image pack, then tests overlap with the
 * camera's screen-sized view.
 */
package unnamed;

public class Sprite extends ObjectPool{

	public byte state;
	public byte group;
	public short type;
	public short offset;
	public int[][] frames;
	public boolean loaded = true;

	public Sprite(){

	}

	public Sprite(short type){
		this.type = type;
		this.frames = ArrayFactory.new_M_Int(0, 2);
		// An offset and group of -1, together with loaded false, mark this as a placeholder rather
		// than a placed sprite.
		this.offset = -1;
		this.group = -1;
		this.x=0;
		this.y=0;
		this.loaded = false;
	}

	public Sprite(short type, short offset, int x, int y, int[][] frames, byte group){
		this.type = type;
		this.offset = offset;
		this.x = x;
		this.y = y;
		this.frames = frames;
		this.group = group;
		this.loaded = true;
	}

	@Override
	public void paint(Graphics g){

	}

	@Override
	public void update(){

	}

	// Checks whether the sprite overlaps the visible screen area; loads its size on first use.
	public boolean isInside(){
		SpriteImage img;
		// The size lookup runs only while width or height is still zero, state is not 1, and the
		// loaded image is non-null.
		if((height == 0 || width == 0) && state != 1
				&& (img = ImageLoader.getImageAll(offset, ImageLoader.imagePack, (short)0)).image != null){
			width = ImageUtils.getImageWidth(img.image.source);
			height = ImageUtils.getImageHeight(img.image.source);
		}
		// Width and height pad both sides, so a sprite at originX+x=100 with width 20 still counts
		// as inside when camera.x is 110.
		return originX+x+width >= GameScene.camera.x && originX+x-width <= GameScene.camera.x + Screen.width
				&& originY+y+height >= GameScene.camera.y && originY+y-height <= GameScene.camera.y + Screen.height;
	}
}
