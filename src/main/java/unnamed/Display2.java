/*
 * Floating popup effect that shows either a text label or a number, rises from its start point and
 * ends when its elapsed ticks reach cooldown. The text constructors go through init, which picks
 * the font, speed and cooldown from kind; the numeric constructor sets speed, drift and lifetime
 * itself. Each tick, update moves the popup by dx and velocityY, and for numeric kinds slows the
 * rise and later drops it. paint branches on the same kind to choose how the label or number is
 * drawn. Values of a million or more in kinds 16 and 25 count up over several ticks through
 * current and growth.
 */
package unnamed;

public final class Display2 extends Effect {

    private String label;
    /**
     * Style selector shared by init, paint and update; negative values pick a color font by their
     * absolute value.
     */
    private int kind;
    private int flashTimer;
    private int value;
    private int extra;
    private int lifeTicks;
    private int age;
    /**
     * Number shown while counting up; equals value unless bigValue is set.
     */
    private int current;
    /**
     * Ticks since the count reached value; only advances for bigValue popups.
     */
    private int gauge;
    private int growth;

    private BitmapFont font;

    private boolean active = false;
    private boolean bigValue = false;
    /**
     * Static and shared by every numeric popup, so each new one varies its drift from the last.
     */
    private static int instanceCount = 0;

    public Display2(
            String text, int x, int y, int kind
    ) {
        init(text, x, y, kind);
    }

    public Display2(
            String text, int x, int y, int kind, FrameSheet icon, int iconIndex
    ) {
        // When icon is null this constructor leaves frameSheet and frameAngle as they were, and
        // paint draws no icon.
        if (icon != null) {
            frameSheet = icon;
            frameAngle = iconIndex;
        }
        init(text, x, y, kind);
    }

    public Display2(
            int value, int extra, int x, int y, int kind
    ) {
        // Incremented before spread is computed, so the first numeric popup uses 1.
        instanceCount++;
        ready = 1;
        active = false;
        flashTimer = 0;
        age = 0;
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.value = value;
        this.extra = extra;
        // Negated so the popup starts moving up the screen, since update adds velocityY to y.
        velocityY = -RandomUtil.random(7, 9);
        cooldown = RandomUtil.random(26, 30);

        // spread is instanceCount % 9, so successive numbers get different drift and life. For
        // example, instanceCount 7 gives spread 7, so dx is -3 because 7 % 5 = 2 is even, and
        // lifeTicks is 6 + 7 / 3 = 8. When spread is a multiple of 3, dx stays unchanged.
        int spread = instanceCount % 9;
        if (spread % 3 != 0) {
            dx = instanceCount % 5 % 2 == 1 ? 3 : -3;
        }
        lifeTicks = 6 + spread / 3;
        if (kind == 16 || kind == 25) {
            current = value;
            lifeTicks = 8;
            // large values count up from 500000 instead of showing at once
            if (value >= 1_000_000) {
                bigValue = true;
                current = 500_000;
                // For value 2,000,000 growth is 1,500,000 / 10 = 150,000; for 5,000,000 it would
                // be 450,000 and is capped to 300,000.
                growth = (value - current) / 10;
                if (growth > 300_000) {
                    growth = 300_000;
                }
                scaled = 1;
                cooldown += 20;
            }
        }
    }

    private void init(String text, int x, int y, int kind) {
        ready = 1;
        active = false;
        flashTimer = 0;
        label = text;
        this.x = x;
        this.y = y;
        this.kind = kind;
        font = BitmapFont.defaultFont;

        // A negative kind only swaps the font and then takes the default speed -2 and cooldown 20
        // below.
        if (kind < 0) {
            font = TextDrawer.colorFont(-kind);
        } else {
            switch (kind) {
                case 1: {
                    velocityY = -2;
                    cooldown = 16;
                    font = BitmapFont.accentFont;
                    // Kinds 1, 10 and 24 return early with their own speed and lifetime; kinds 5
                    // and 8 only change the font and fall through to the defaults.
                    return;
                }
                case 5: {
                    font = BitmapFont.highlightFont;
                    break;
                }
                case 8: {
                    font = TextDrawer.kindFont(kind);
                    break;
                }
                case 10: {
                    velocityY = -1;
                    cooldown = RandomUtil.random(25, 35);
                    return;
                }
                case 24: {
                    velocityY = -2;
                    cooldown = 16;
                    font = BitmapFont.emphasisFont;
                    return;
                }
            }
        }
        velocityY = -2;
        cooldown = 20;
    }

    @Override
    public final void paint(Graphics g) {
        int offX = 0;
        if (frameSheet != null) {
            // The label is shifted right by half the icon width, and the icon is placed from the
            // label's default-font width.
            offX = frameSheet.width / 2;
            int halfWidth = BitmapFont.defaultFont.getWidth(label) / 2;
            frameSheet.drawFrame(frameAngle, x - halfWidth, y + 5, 0, 3, g);
        }

        switch (kind) {
            case 1: {
                // Kinds 1 and 24 draw a shadow one pixel down and right, then break so the final
                // line draws the label over it.
                BitmapFont.shadowFont.drawString(g, label, x + offX + 1, y + 1, 2);
                break;
            }
            case 2: {
                TextDrawer.drawText(g, label, x + offX, y, 2);
                return;
            }
            case 3: {
                TextDrawer.FontBorderColor(g, label, x + offX, y, 2, 1, 7);
                return;
            }
            case 4: {
                TextDrawer.FontBorderColor(g, label, x + offX, y, 2, 4, 7);
                return;
            }
            case 5: {
                TextDrawer.drawTextStyled(g, label, x + offX, y, 2, (byte) 1);
                return;
            }
            case 6: {
                BitmapFont.labelFont.drawString(g, label, x + offX, y, 2);
                return;
            }
            case 7: {
                TextDrawer.drawTextStyled(g, label, x + offX, y, 2, (byte) 5);
                return;
            }
            case 9: {
                TextDrawer.drawTextStyled(g, label, x + offX, y, 2, (byte) 6);
                return;
            }
            case 10: {
                BitmapFont.accentFont.drawString(g, label, x + offX, y, 2);
                return;
            }
            case 13:
            case 14:
            case 15:
            case 20: {
                NumberDrawer.drawNumber(g, value, x + offX, y, kind);
                if (extra > 0) {
                    // The secondary number is drawn below and to the right in style 19.
                    NumberDrawer.drawNumber(g, extra, x + offX + 12, y + 12, 19);
                    return;
                }
                return;
            }
            case 16: {
                if (bigValue && current == value) {
                    int k = gauge % 4;
                    if (k <= 3 || gauge >= 8) {
                        // Style 23 marks a big value that has finished counting.
                        NumberDrawer.drawNumber(g, current, x + offX, y, 23);
                    }
                } else {
                    NumberDrawer.drawNumber(g, current, x + offX, y, kind);
                }
                if (extra > 0) {
                    NumberDrawer.drawNumber(g, extra, x + offX + 12, y + 16, 19);
                    return;
                }
                return;
            }
            case 17: {
                NumberDrawer.drawSymbol(g, x + offX, y, kind);
                if (extra > 0) {
                    NumberDrawer.drawNumber(g, extra, x + offX + 12, y + 14, 19);
                    return;
                }
                return;
            }
            case 21:
            case 22:
            case 25: {
                NumberDrawer.drawNumber(g, value, x + offX, y, kind);
                return;
            }
            case 24: {
                BitmapFont.shadowFont.drawString(g, label, x + offX + 1, y + 1, 2);
                break;
            }
        }
        // Reached by kinds 1 and 24 after their shadow, and by every kind with no case here, such
        // as 8 or negative kinds.
        font.drawString(g, label, x + offX, y, 2);
    }

    @Override
    public final void update() {
        elapsed++;
        x += dx;
        y += velocityY;
        if (elapsed >= cooldown) {
            finished = true;
        }

        if (bigValue) {
            if (current < value) {
                // Adds a random bonus of up to nine hundreds per tick; the clamp below stops an
                // overshoot.
                current += growth + RandomUtil.random(10) * 100;
            } else {
                gauge++;
            }
            if (current > value) {
                current = value;
            }
        }

        if (flashTimer > 0) {
            flashTimer--;
        }

        age++;

        if (kind != 14 && kind != 13 && kind != 15 && kind != 20 &&
                kind != 21 && kind != 22 && kind != 17 && kind != 16 && kind != 25) {
            // Text kinds never change velocityY here, so this only fires if velocityY was zero.
            if (velocityY == 0 && flashTimer == 0) {
                flashTimer = 5;
            }
        } else if (kind != 16 && elapsed > cooldown - 6) {
            velocityY = 3;
        } else if (age >= lifeTicks && velocityY < 0) {
            int d;
            // Halves the upward speed, at least 2 per tick: from -8 the steps are -4, -2, then 0,
            // which stops both vertical and sideways motion.
            if ((d = RandomUtil.abs(velocityY) / 2) < 2) {
                d = 2;
            }
            velocityY += d;
            if (velocityY >= 0) {
                velocityY = 0;
                dx = 0;
            }
        }

        // Six ticks after the count finishes, a big value begins drifting up slowly again.
        if (gauge >= 6) {
            velocityY = -1;
        }
    }
}
