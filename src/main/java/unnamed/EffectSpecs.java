/*
 * Builds one of two special effects, chosen by commandId: the constructor stores position, state
 * and owner, then create_Effect runs the matching builder. Each builder loads frame sheets, sets
 * cooldown and placement. Id 170 also attaches an effect handle to the owner and queues effect
 * 163. Id 171 picks a random pattern row whose length sets its lifetime.
 */
package unnamed;

public final class EffectSpecs extends Effect {
    private int xOffset = 0;
    private int variantIndex = 0;
    private int rowLength;
    private int[][] patterns;

    public EffectSpecs(short commandId, byte skillMode, int x, int y, byte state, ObjectPool owner) {
        this.commandId = commandId;
        this.x = x;
        this.y = y;
        this.state = state;
        this.owner = owner;
        create_Effect();
    }

    @Override
    public final void create_Effect() {
        // Any id other than 170 or 171 gets no frame sheets or timing here.
        switch (commandId) {
            case 170 -> create_EE_LAW_HEART();
            case 171 -> create_EE_Valentine_stand();
        }
    }

    private void create_EE_LAW_HEART() {
        SpecPainter.beginPaintSpec();
        AttackContext skill = new AttackContext(
                (short) 9999,
                (short) 265);
        this.owner.sheetIndex = 2;
        this.owner.effectHandle = new EffectHandle(skill, this.owner, null);
        // This is a reference comparison: Flags.ready is cleared only when the owner is the
        // SpecPainter.NONE instance itself.
        if (this.owner == SpecPainter.NONE) {
            Flags.ready = false;
        }
        this.frameSheet = new FrameSheet(396, 20, 20);
        this.frameSheetC = new FrameSheet(393, 110, 110);
        this.frameSheetB = new FrameSheet(394, 126, 41);
        this.frameSheetD = new FrameSheet(395, 69, 32);
        this.labelText = Texts.LAW_HEART_LABEL;
        this.cooldown = 190;
        // savedX must be read before x drops by 30, so it keeps the pre-effect value.
        this.savedX = this.x;
        // maxY is taken before the 60 drain, so it ends 84 above the new y (e.g. 100
        // gives maxY 124 and y 40).
        this.maxY = this.y + 24;
        this.x -= 30;
        this.y -= 60;
        this.baseY = -2;
        this.randomOffset = 0;
        // The follow-up effect runs from the owner's effect origin to its target and shares the
        // same owner.
        SpecPainter.addEffectEnd_ObjTo(
                (short) 163,
                0,
                this.owner.effectX,
                this.owner.effectY,
                this.owner.effectToX,
                this.owner.effectToY,
                (byte) 0,
                this.owner);
    }

    private void create_EE_Valentine_stand() {
        this.frameSheet = new FrameSheet(388, 8, 7, 4);
        this.frameSheetC = new FrameSheet(389, 11, 11, 2);
        this.frameAngle = RandomSource.random(2);
        this.patterns = new int[][] {
                { 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 0, 1 },
                { 1, 1, 1, 1, 0, 1, 0, 1 },
                { 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1 },
                { 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1, 1, 1, 0, 1, 0, 1 }
        };
        // Placement scatters around the owner's effect point, starting half the owner's effect
        // height above it.
        this.x = this.owner.effectX + RandomSource.random_Am_0(10);
        this.y = this.owner.effectY - this.owner.effectHeight / 2 - RandomSource.random(10);
        this.baseY = -2;
        this.randomOffset = RandomSource.random_Am_0(3);
        this.xOffset = -3 + RandomSource.random(6);
        this.variantIndex = RandomSource.random(this.patterns.length);
        this.rowLength = this.patterns[this.variantIndex].length;
        // A longer row gives a longer life: the 8-entry row yields cooldown 33 and the 25-entry
        // row yields 50.
        this.cooldown = 25 + this.patterns[this.variantIndex].length;
        // yOffset is set only when this roll returns 0; otherwise it keeps its existing value.
        if (RandomSource.random(5) == 0) {
            this.yOffset = -1;
        }
    }
}
