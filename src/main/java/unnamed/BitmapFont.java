package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * A font of the game: an lcdui font drawn in one colour. Anchors are 0 left, 1 right and
 * 2 centred. It also holds the game's fonts and its text and number drawing.
 */
public class BitmapFont {
    /** The palette that colour indexes of the text helpers pick from; 7 is black. */
    public static int[] colors = {0xFFFFFF, 0xFFE040, 0xFF4040, 0x40FF40, 0x40A0FF, 0xFF9020, 0x40FFFF, 0x000000};
    public static BitmapFont defaultFont = new BitmapFont(0xFFFFFF, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static BitmapFont normal = defaultFont, DEFAULT_FONT = defaultFont, font = defaultFont, fontUtil = defaultFont, textFont = defaultFont;
    public static BitmapFont accentFont = new BitmapFont(0xFFE040, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static BitmapFont highlightFont = new BitmapFont(0x40FF40, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static BitmapFont emphasisFont = new BitmapFont(0xFF4040, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    public static BitmapFont shadowFont = new BitmapFont(0x000000, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static BitmapFont labelFont = new BitmapFont(0x40FFFF, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static BitmapFont smallFont = new BitmapFont(0xC0C0C0, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    public static BitmapFont menuFont = new BitmapFont(0xFFFFFF, Font.STYLE_BOLD, Font.SIZE_SMALL);
    public static BitmapFont titleFont = menuFont;
    public static int lineHeight = 14;

    public int color;
    public int style;
    public int size;

    public BitmapFont() {
        this(0xFFFFFF, Font.STYLE_PLAIN, Font.SIZE_SMALL);
    }

    public BitmapFont(int color, int style, int size) {
        this.color = color;
        this.style = style;
        this.size = size;
    }

    private Font lcduiFont() {
        return Font.getFont(Font.FACE_SYSTEM, style, size);
    }

    public final int getWidth(String text) {
        return lcduiFont().stringWidth(text);
    }

    public final void drawString(Graphics g, String text, int x, int y, int anchor) {
        g.g.setFont(lcduiFont());
        g.g.setColor(color);
        g.g.drawString(text, x, y, javax.microedition.lcdui.Graphics.TOP
                | (anchor == 1 ? javax.microedition.lcdui.Graphics.RIGHT : anchor == 2 ? javax.microedition.lcdui.Graphics.HCENTER : javax.microedition.lcdui.Graphics.LEFT));
    }

    /** Breaks text at new lines and between words so that no line is wider than width. */
    public final String[] splitFontArray(String text, int width) {
        Vector lines = new Vector();
        int start = 0;
        while (start <= text.length()) {
            int end = text.indexOf('\n', start);
            String part = text.substring(start, end < 0 ? text.length() : end);
            String line = "";
            int i = 0;
            while (i < part.length()) {
                int next = part.indexOf(' ', i);
                String word = part.substring(i, next < 0 ? part.length() : next);
                String joined = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && getWidth(joined) > width) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = joined;
                }
                i = next < 0 ? part.length() : next + 1;
            }
            lines.addElement(line);
            if (end < 0) {
                break;
            }
            start = end + 1;
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    /** A font in palette colour n. */
    public static BitmapFont colorFont(int n) {
        return new BitmapFont(colors[n % colors.length], Font.STYLE_BOLD, Font.SIZE_SMALL);
    }

    /** The font a floating text kind is drawn in. */
    public static BitmapFont kindFont(int kind) {
        return colorFont(kind);
    }

    public static void drawText(Graphics g, String text, int x, int y, int anchor) {
        defaultFont.drawString(g, text, x, y, anchor);
    }

    /** Text in palette colour color with a one-pixel border in palette colour border. */
    public static void FontBorderColor(Graphics g, String text, int x, int y, int anchor, int color, int border) {
        BitmapFont edge = colorFont(border);
        edge.drawString(g, text, x - 1, y, anchor);
        edge.drawString(g, text, x + 1, y, anchor);
        edge.drawString(g, text, x, y - 1, anchor);
        edge.drawString(g, text, x, y + 1, anchor);
        colorFont(color).drawString(g, text, x, y, anchor);
    }

    /** Text in palette colour style with a black border. */
    public static void drawTextStyled(Graphics g, String text, int x, int y, int anchor, byte style) {
        FontBorderColor(g, text, x, y, anchor, style, 7);
    }

    /** A number, centred, in palette colour kind % 6 (16 and its settled 23 differ) with a black border. */
    public static void drawNumber(Graphics g, int value, int x, int y, int kind) {
        FontBorderColor(g, String.valueOf(value), x, y, 2, kind % 6, 7);
    }

    /** The symbol of a number kind that shows no number, such as a miss. */
    public static void drawSymbol(Graphics g, int x, int y, int kind) {
        FontBorderColor(g, "x", x, y, 2, kind % 6, 7);
    }
}
