/*
 * SceneRenderer draws a LevelBuilder object in a different way for each commandId, using state
 * inherited from LevelBuilder: timer, cooldown, particles, frameSheet, x, y and state. paint(g)
 * draws commandIds 182 and 198 at the object's own position. paint(g, xOBJ, yOBJ) draws 95, 100,
 * 144 and 145 shifted by the given origin, and passes 182 and 198 up to LevelBuilder. Each
 * particle list is read with casts, so its entries must match the commandId: Particle for 95 and
 * 182, Line for 144 and 145.
 */
package unnamed;

public class SceneRenderer extends LevelBuilder {
    /**
     * Line colors for commandIds 144 and 145, one entry for each consecutive pair of lines.
     */
    private int[] colors;

    /** Lucci_L2's create is LevelBuilder's. */
    public SceneRenderer(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        super(commandId, skillMode, x, y, state, owner);
    }

    @Override
    public final void paint(Graphics g) {
        // Any other commandId draws nothing through this overload.
        switch (commandId) {
            case 182 -> paint_Lucci_L2(g);
            case 198 -> paintNo_Dat_New(g);
        }
    }

    private void paint_Lucci_L2(
            Graphics g) {
        // With frameAngle 1, each particle first gets a random frame from frameSheetC, which is
        // skipped while that sheet or its image is missing. The particle's own frame is drawn
        // after it, so it lands on top.
        if (frameAngle == 1) {
            for (int i = 0; i < particles.size(); i++) {
                Particle p = (Particle) particles.elementAt(i);
                if (frameSheetC != null && frameSheetC.sheet != null) {
                    frameSheetC.drawFrame(
                            RandomUtil.random(frameSheetC.frameCount),
                            p.x,
                            p.y, 0, 3, g);
                }
                // Particle frames start at index 6 of frameSheet, so a particle with frame 2 shows
                // frame 8.
                frameSheet.drawFrame(
                        6
                                + p.frame,
                        p.x,
                        p.y, 0, 3, g);
            }
        } else {
            for (int i = 0; i < particles.size(); i++) {
                Particle p = (Particle) particles.elementAt(i);
                frameSheet.drawFrame(
                        6
                                + p.frame,
                        p.x,
                        p.y, 0, 3, g);
            }
        }
        // waveTable must hold at least cooldown entries, since timer is read only while below
        // it.
        if (timer
                < cooldown) {
            // The object's own frame is drawn last, over every particle, and is chosen by
            // waveTable at the current tick.
            frameSheet.drawFrame(
                    6
                            + waveTable[timer],
                    x,
                    y,
                    state,
                    3, g);
        }
    }

    private void paintNo_Dat_New(
            Graphics g) {
        // Offset 0 is the middle frame of a three-frame row. Timer 0 or 1 gives 1, and the final
        // ticks step back up to 2. If cooldown is small the two ranges overlap, and the first test
        // wins: with cooldown 5, timer 1 gives 1.
        int offset = 0;
        if (timer
                < 2) {
            offset = 1;
        } else if (timer
                > cooldown - 4) {
            // Integer division holds each end frame for two ticks: with cooldown 10, timer 7 and 8
            // give offset 1, and timer 9 gives 2.
            offset = 2 - (cooldown
                    - timer)
                    / 2;
        }
        // Each frameAngle owns a row of three frames, so frameAngle 2 with offset 1 draws frame 7.
        frameSheet.drawFrame(
                frameAngle * 3 + offset,
                x,
                y,
                state,
                3, g);
    }

    @Override
    public final void paint(
            Graphics g,
            int xOBJ, int yOBJ) {
        switch (commandId) {
            case 95:
                // Each particle is a one-pixel-wide vertical strip that starts at its position and
                // is point.height tall.
                for (int i = 0; i
                        < particles.size(); i++) {
                    Particle point = (Particle) particles.elementAt(i);
                    g.setColor(
                            -1767416);
                    g.fillRect(
                            point.x
                                    + xOBJ, point.y + yOBJ, 1,
                            point.height);
                }
                return;
            case 100:
                // The frame advances once every `columns` ticks and wraps; with columns 3 and
                // frameCount 4, timer 7 shows frame 2.
                frameSheet.drawFrame(
                        timer
                                / columns
                                % frameSheet.frameCount,
                        x
                                + xOBJ,
                        y
                                + yOBJ,
                        state,
                        3, g);
                return;
            case 144:
            case 145:
                for (int i = 0; i
                        < particles.size(); i++) {
                    Line line;
                    // Null entries are skipped and draw nothing.
                    if ((line = (Line) particles.elementAt(i))
                            != null) {
                        int color = 0;
                        // Consecutive line pairs share one color, so lines 0 and 1 use colors[0];
                        // lines beyond the array, or all lines while it is unset, fall back to color 0.
                        if (colors != null && i / 2
                                < colors.length) {
                            color = colors[i
                                    / 2];
                        }
                        g.setColor(
                                color);
                        // line endpoints are fixed-point values scaled by 1000
                        g.drawLine(
                                xOBJ
                                        + line.x1
                                        / 1000,
                                yOBJ
                                        + line.y1
                                        / 1000,
                                xOBJ
                                        + line.x2
                                        / 1000,
                                yOBJ
                                        + line.y2
                                        / 1000);
                        // A doubled line gets a second copy one pixel to the right, which makes it
                        // two pixels thick.
                        if (line.doubled) {
                            // The division truncates toward zero, so a fixed-point -1500 becomes
                            // -1, the same as in the first line.
                            g.drawLine(
                                    xOBJ
                                            + line.x1
                                            / 1000
                                            + 1,
                                    yOBJ
                                            + line.y1
                                            / 1000,
                                    xOBJ
                                            + line.x2
                                            / 1000
                                            + 1,
                                    yOBJ
                                            + line.y2
                                            / 1000);
                        }
                    }
                }
                // Nothing follows the switch, so break here has the same effect as return.
                break;
            case 182:
            case 198:
                // These draw through paint(g) with the origin moved.
                super.paint(g, xOBJ, yOBJ);
                return;
            default:
                break;
        }
    }
}
