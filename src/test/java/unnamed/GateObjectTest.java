/*
 * Paints a one-tile gate placed at (50, 60) onto a blank surface and samples the pixel at (61,
 * 74), with GameState's tick and gateOpen set by each test, to see when the stage-one overlay
 * shows and which image a gate tile draws when closed or open. tearDown resets those statics and
 * drops the cached "259" image and "391" sheet, so nothing leaks into the next test.
 */
package unnamed;

import static org.junit.Assert.*;
import static unnamed.BoatTest.*;

import org.junit.After;
import org.junit.Test;

public class GateObjectTest {
    static GateObject gate(int tile) {
        GateObject gate = new GateObject((short) 0, (short) 0, 24, 32, new int[][] {{tile}}, (byte) 0);
        gate.setPosition(50, 60);
        return gate;
    }

    static int paintAt(GateObject gate, int tick) {
        GameState.tick = tick;
        gate.paint(blank());
        return rgb(61, 74);
    }

    @After
    public void tearDown() {
        GameState.gateOpen = false;
        GameState.tick = 0;
        ImageStore.images.remove("259");
        FrameSheet.sheets.remove("391");
    }

    @Test
    public void stageOneOverlayBlinksOverTheTwoHundredTickCycle() {
        FrameSheet.sheets.put("391", new SpriteImage(solid(28, 13, GREEN)));
        GateObject gate = gate(5);
        gate.stage = 1;
        int[] ticks = {0, 1, 140, 141, 190, 194, 195, 199, 200};
        String shown = "";
        for (int t : ticks) {
            shown += paintAt(gate, t) == GREEN ? 1 : 0;
        }
        // Each digit is 1 where the probe pixel was green for the matching entry of ticks.
        assertEquals("011010101", shown); // the first paint only makes the frames
        gate.stage = 0;
        // At stage 0 the sheet still covers the probe pixel at tick 150.
        assertEquals(GREEN, paintAt(gate, 150));
    }

    @Test
    public void closedGateTilesShowTheGateImageElseTheirSheet() {
        ImageStore.images.put("259", new SpriteImage(solid(24, 32, RED)));
        GateObject gate = gate(259);
        int closed = paintAt(gate, 0); // the placeholder gate image
        assertTrue(closed != BG && closed != RED);
        GameState.gateOpen = true;
        assertEquals(RED, paintAt(gate, 0));
    }
}
