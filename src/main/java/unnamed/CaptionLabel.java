package unnamed;

/** A command: an icon or a caption, its id, and the menu it calls back when activated. */
public final class CaptionLabel {
    public Image icon;
    public String caption = "";
    public int id;
    public BaseMenu menu;
    /** Where the command was last clicked; 0 when not. */
    public int posClickCmd;

    public CaptionLabel(String caption, int id, BaseMenu menu) {
        this.caption = caption;
        this.id = id;
        this.menu = menu;
    }

    public CaptionLabel(Image icon, int id, BaseMenu menu) {
        this.icon = icon;
        this.id = id;
        this.menu = menu;
    }

    public final void setCaption(String caption) {
        this.caption = caption;
    }

    /** Draws the icon centred at (x, y), on a highlight when selected is 1. */
    public final void draw(Graphics g, int x, int y, int selected) {
        if (selected == 1) {
            g.setColor(0xFFE040);
            g.fillRoundRect(x - 20, y - 20, 40, 40, 8, 8);
        }
        g.drawRegion(icon, x, y, 3);
    }

    public final void activate() {
        menu.commandPointer(id, 0);
    }
}
