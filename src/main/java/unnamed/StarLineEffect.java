/*
 * Runs a star-line effect whose behaviour depends on commandId: 222 and 223 both spawn line
 * batches through create_Star_Line_In and differ only in its fourth argument, 0 or 10. Each update
 * ticks every line, and once timer reaches cooldown it drops the batch, then either ends the
 * effect or starts a new cycle. Any other commandId spawns nothing, and update only advances
 * timer.
 */
package unnamed;

public final class StarLineEffect extends StarLines {

    private int numLine = 0;
    private int minLine;
    private int maxLine;
    private long lastTick;
    private int spawnDelay;

    /**
     * All fields must be set before create_Effect runs, because it chooses its branch from
     * commandId.
     */
    public StarLineEffect(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        this.commandId = commandId;
        this.mode = skillMode;
        this.x = x;
        this.y = y;
        this.state = state;
        this.owner = owner;
        create_Effect();
    }

    /** The first batch of lines, as each new cycle of its update makes them. */
    @Override
    public final void create_Effect() {
        switch (this.commandId) {
            case 222 -> create_Star_Line_In(wait, minLine, maxLine, 0, numLine);
            case 223 -> create_Star_Line_In(wait, minLine, maxLine, 10, numLine);
        }
    }

    @Override
    public final void update() {
        switch (this.commandId) {
            case 222 -> updateLineIn();
            case 223 -> updateLineBuff();
        }
        // Incremented after the branch runs, so each check sees the count of updates since the
        // last reset.
        this.timer++;
    }

    private void updateLineIn() {
        // Every line is updated before the removal check, so a batch still gets its update on the
        // tick it is dropped; i-- keeps the next element from being skipped after removal.
        for (int i = 0; i < this.lines.size(); i++) {
            Line line;
            (line = (Line) this.lines.elementAt(i)).update();
            if (this.timer >= this.cooldown) {
                this.lines.removeElement(line);
                i--;

            }
        }
        if (this.timer >= this.cooldown) {
            // Once the effect has run long enough, clear everything and end it
            if (Clock.nowMillis - this.lastTick >= spawnDelay) {
                lines.removeAllElements();
                removeEff();
                return;
            }

            this.cooldown = RandomUtil.random(4, 6);
            // With a cooldown of 4, the new batch is updated on the next four calls and removed on
            // the fourth.
            this.timer = 0;
            create_Star_Line_In(wait, minLine, maxLine, 0, numLine);
        }
    }

    /**
     * Same cycle as updateLineIn, except that new batches pass 10 instead of 0.
     */
    private void updateLineBuff() {
        for (int i = 0; i < this.lines.size(); i++) {
            Line line;
            (line = (Line) this.lines.elementAt(i)).update();
            if (this.timer >= this.cooldown) {
                this.lines.removeElement(line);
                i--;

            }
        }
        if (this.timer >= this.cooldown) {
            if (Clock.nowMillis - this.lastTick >= spawnDelay) {
                lines.removeAllElements();
                removeEff();
                return;
            }

            this.cooldown = RandomUtil.random(4, 6);
            this.timer = 0;
            create_Star_Line_In(wait, minLine, maxLine, 10, numLine);
        }
    }

}
