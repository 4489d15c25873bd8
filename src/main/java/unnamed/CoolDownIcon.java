/*
 * Draws a skill's cooldown overlay, with one instance per skill id cached in DelayCache by
 * getDelay. draw reads remainingMs and totalMs and shows a progress frame with a countdown, or a
 * short flash just after expiry.
 */
package unnamed;

public final class CoolDownIcon {

    public byte kind;
    public int remainingMs = 0;
    public int totalMs;
    public long startTime;

    public final void draw(Graphics g, int x, int y, int size) {
        FrameRenderer pack = IconFrames.largeFrame;
        // Size is capped at 32, and sizes of 24 or less use the small frames.
        if (size > 32) {
            size = 32;
        }
        if (size <= 24) {
            pack = IconFrames.smallFrame;
        }
        if (totalMs > 0) {
            if (remainingMs > 0) {
                // Frame index advances in fifths of the total cooldown
                int frame;
                // With totalMs 5000 and remainingMs 3000, frame = 4 - 3 = 1; values outside 0..5
                // draw no frame.
                if ((frame = 4 - (remainingMs / (totalMs / 5))) >= 0 && frame <= 5) {
                    g.drawRegion(pack.frameImage,
                            pack.frameSize / 2 - size / 2,
                            pack.frameSize / 2 - size / 2 + (frame * pack.frameStride),
                            size, size, 0, x, y, 0);
                }
                int seconds;
                String s;
                // Below one second the text shows tenths, so 750 gives "0.7".
                if ((seconds = remainingMs / 1000) == 0) {
                    s = "0." + (remainingMs % 1000) / 100;
                } else {
                    s = seconds + "";
                }
                Fonts.normal.drawString(g, s, x + size / 2, y + size / 2 - 5, 2);
                return;
            } else if (remainingMs > -150) {
                g.setColor(0xFFEEEECC);
                g.fillRoundRect(x + 1, y + 1, size - 2, size - 2, 4, 4);
                return;
            }
        }
    }

    public final boolean isCoolDown() {
        return remainingMs <= 0;
    }

    public static CoolDownIcon getDelay(int skillId) {
        CoolDownIcon coolDownIcon;
        if ((coolDownIcon = (CoolDownIcon) DelayCache.icons.get(skillId + "")) == null) {
            coolDownIcon = new CoolDownIcon();
            // New entries start just past the flash window, and totalMs 0 makes draw paint
            // nothing.
            coolDownIcon.remainingMs = -150;
            coolDownIcon.totalMs = 0;
            coolDownIcon.startTime = Clock.nowMillis;
            DelayCache.icons.put(skillId + "", coolDownIcon);
        }
        return coolDownIcon;
    }
}
