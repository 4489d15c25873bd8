/*
 * Checks how the game finds, sizes and places images. Numbered images are loaded once and cached,
 * strips are cut into square frames, sprites take their width from the image pack and are culled
 * against the camera, and the frame table is parsed from bytes. Test images go into shared static
 * maps by key, so tearDown removes them and puts the camera back at 0.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.BoatTest.*;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

public class ImagesTest {
    @After
    public void tearDown() {
        ImageLoader.imagePack.remove("8");
        Images.IMAGE_KEY.remove("5");
        GameScene.camera.x = 0;
    }

    @Test
    public void getImageAllLoadsANumberedImageOnceAndCachesIt() {
        Emulator.start();
        PropertyTable pack = new PropertyTable("test");
        SpriteImage image = ImageUtil.getImageAll((short) 3, pack, (short) 0);
        assertEquals(6, image.height);
        assertSame(image, ImageUtil.getImageAll((short) 3, pack, (short) 0));
        assertNull(ImageUtil.getImageAll((short) 4, pack, (short) 0).image);
    }

    @Test
    public void setFrameCountsSquareFramesOfTheStrip() {
        SpriteImage strip = new SpriteImage(solid(16, 48, RED)), wide = new SpriteImage(solid(16, 10, RED)), none = new SpriteImage();
        assertArrayEquals(new int[] {16, 48, -1}, new int[] {strip.width, strip.height, strip.ratio});
        strip.set_Frame();
        wide.set_Frame();
        none.set_Frame();
        // The counts match height divided by width: 48 / 16 = 3, 10 / 16 truncates to 0, and an
        // image with no size stays at -1.
        assertArrayEquals(new int[] {3, 0, -1}, new int[] {strip.ratio, wide.ratio, none.ratio});
    }

    @Test
    public void spriteIsInsideLoadsItsSizeOnceAndTestsItAgainstTheCamera() {
        ImageLoader.imagePack.put("8", new SpriteImage(solid(20, 10, RED)));
        Sprite sprite = new Sprite((short) 1, (short) 8, 255, 100, null, (byte) 0);
        assertTrue(sprite.isInside()); // 255 - 20 is on the screen
        assertEquals(20, sprite.width);
        sprite.x = 261;
        // At x 261 the left edge is 261 - 20 = 241 and the check fails; moving the camera to x 1
        // makes the same sprite pass again.
        assertFalse(sprite.isInside());
        GameScene.camera.x = 1;
        assertTrue(sprite.isInside());
        Sprite point = new Sprite((short) 1, (short) 8, 255, 100, null, (byte) 0);
        point.state = 1;
        assertFalse(point.isInside());
    }

    @Test
    public void loadTableReadsNineByteRecordsUpToSixHundred() throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // After the leading short 700 comes one nine-byte record, a byte then four shorts.
        // table[0] receives its values in that order, the table still has 600 entries, and entries
        // past the data stay null.
        out.writeShort(700);
        out.writeByte(200);
        for (int v : new int[] {-1, 2, 3, 4}) {
            out.writeShort(v);
        }
        FrameSprite.loadTable(bytes.toByteArray());
        Field f = FrameSprite.class.getDeclaredField("table");
        f.setAccessible(true);
        int[][] table = (int[][]) f.get(null);
        assertEquals(600, table.length);
        assertArrayEquals(new int[] {200, -1, 2, 3, 4}, table[0]);
        assertNull(table[2]);
    }

    @Test
    public void frameSpriteDrawsItsImageByTheSixteenBitId() {
        Images.IMAGE_KEY.put("5", new SpriteImage(solid(10, 10, GREEN)));
        // The bit above the low 16 is ignored, so key 5 is used. The 10x10 image covers x 30 to 39
        // from (30, 40), so (45, 45) is background.
        FrameSprite.draw(blank(), 65536 + 5, 30, 40, 0, 20);
        assertEquals(GREEN, rgb(35, 45));
        assertEquals(BG, rgb(45, 45));
    }
}
