/*
 * Builds the random geometry of a star-burst effect into the inherited lines list. The constructor
 * stores the command id, mode, position, state and pool, then calls create_Effect, which acts only
 * for command 224 by adding mode particles and moving the effect to the pool's default position.
 * create_Star_Line_In, reached by other callers, fills lines with pairs of radial lines around
 * centerX and centerY.
 */
package unnamed;

public class StarLines extends Effect {
    private ObjectPool effectPool;
    private int[] lineTypes;
    /**
     * Row of table used to pick line types; this class never changes it from 0.
     */
    private int index = 0;

    /** For StarLineEffect, which sets its own fields before its create_Effect. */
    StarLines() {
    }

    public StarLines(short commandId, byte skillMode, int x, int y, byte state, ObjectPool effectPool) {
        this.commandId = commandId;
        this.mode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.effectPool = effectPool;
        // Must run last, since create_Effect reads commandId and mode set above.
        create_Effect();
    }

    /** Urgot_4 makes as many particles as its mode says. */
    @Override
    public void create_Effect() {
        if (commandId == 224) createUrgot_4(mode);
    }

    final void create_Star_Line_In(int vline, int minline, int maxline,
            int numpoint, int numLine) {
        Line line;
        // Mode -1 replaces existing lines; any other mode appends to them.
        if (mode == -1) lines.removeAllElements();
        lineTypes = new int[numLine];
        // Keeps the distance range non-empty, e.g. min 10 and max 10 become 10 to 11.
        if (maxline <= minline) maxline = minline + 1;
        int i;
        for (i = 0; i < numLine; i++) {
            if (RandomSource.random(2) == 0) lineTypes[i] = table[index][RandomSource.random(3)];
            else lineTypes[i] = table[index][2];
        }

        for (i = 0; i < numLine; i++) {
            line = new Line();
            int angle = 5 + 180 / numLine * i;
            int len;
            // Small sectors can end before they start, e.g. numLine 36 gives 5 to 0, so the end is
            // pushed to 6.
            if ((len = 180 / numLine + 180 / numLine * i - 5) <= angle) len = angle + 1;
            int dist = RandomSource.random(minline, maxline);
            int radius = RandomSource.random(vline, vline + 3);
            angle = RandomSource.random(angle, len);
            // len is reused here as the gap left empty around the center.
            len = RandomSource.random(13, 23);
            if (numLine == 8) len = RandomSource.random(50, 70);
            boolean is2Line = RandomSource.random(4) == 0;
            angle = RandomSource.fixangle(angle % 360);
            // Outer end lies dist + len from center, inner end len from center, both along the
            // same angle.
            line.setLine(centerX - RandomSource.getsin(angle) * (dist + len), centerY - RandomSource.getcos(angle) * (dist + len), centerX - RandomSource.getsin(angle) * len, centerY - RandomSource.getcos(angle) * len, RandomSource.getsin(angle) * radius, RandomSource.getcos(angle) * radius, is2Line);
            if (numpoint > 1) line.segment = RandomSource.random(numpoint);
            lines.addElement(line);
            // a second line on the roughly opposite side of the center
            line = new Line();
            angle = RandomSource.fixangle((angle + 180 + RandomSource.random_Am(2, 5)) % 360);
            line.setLine(centerX - RandomSource.getsin(angle) * (dist + len), centerY - RandomSource.getcos(angle) * (dist + len), centerX - RandomSource.getsin(angle) * len, centerY - RandomSource.getcos(angle) * len, RandomSource.getsin(angle) * radius, RandomSource.getcos(angle) * radius, is2Line);
            if (numpoint > 1) line.segment = RandomSource.random(numpoint);
            lines.addElement(line);
        }
    }

    private void createUrgot_4(int count) {
        frameSheet = new FrameSheet(179, 54, 25);
        for (int i = 0; i < count; i++) {
            Particle particle;
            particle = new Particle();
            // Negative offsets stagger when each particle starts.
            particle.offset = -RandomSource.random(30);
            particle.speed = RandomSource.random_Am(3, 8);
            particle.life = 3 + RandomSource.random(3);
            lines.addElement(particle);
        }
        // The real position is kept in savedX and savedY before x and y are moved to the pool's
        // defaults.
        savedX = x;
        savedY = y;
        x = effectPool.defaultX;
        y = effectPool.defaultY;
    }

}
