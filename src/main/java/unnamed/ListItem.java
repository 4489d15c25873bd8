package unnamed;

/**
 * A scrolling list of text rows (ElapsedTime) in a box at (x, y), width x height, rows
 * ROW_STEP apart; the selection moves with keypad 2 and 8.
 */
public class ListItem {
    public String name;
    public byte type;
    public int x, y, width, height, padding, rowHeight, selectedIndex, extraRows;
    public ElementList items = new ElementList();
    public ScrollView scroller = new ScrollView(0, 0, Screen.width, Screen.height, 0, 0, 0, true);
    public ScrollBar scrollPanel;

    public ListItem(String name, byte type) {
        this.name = name;
        this.type = type;
    }

    /** Places the list; the box is width x height at (x, y). */
    public void setBounds(int x, int y, int width, int height, int padding, int rowHeight) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.rowHeight = rowHeight;
    }

    /** Back to the top. */
    public void scrollToTop() {
        scroller.y = scroller.scrollTarget = 0;
        selectedIndex = 0;
    }

    /** Rows for lines of text, one each. */
    public static ElapsedTime[] makeRows(String[] lines, byte kind) {
        if (lines == null || lines.length == 0) {
            return null;
        }
        ElapsedTime[] rows = new ElapsedTime[lines.length];
        for (int i = 0; i < lines.length; i++) {
            rows[i] = new ElapsedTime(lines[i], kind);
        }
        return rows;
    }

    /** Adds count empty rows of the kind. */
    public void addEmptyRows(int count, byte kind) {
        for (int i = 0; i < count; i++) {
            items.addElement(new ElapsedTime("", kind));
        }
        updateScrollRange();
    }

    /** Adds a message: its text under a title, with the time it came. */
    public void addMessage(short id, String text, String title, String sender, byte type, byte flag, short icon, long time) {
    }

    /** Sets the scroll range to the rows below the box. */
    public void updateScrollRange() {
        scroller.pageSize = Math.max(0, items.size() * MainCanvas.ROW_STEP - height);
        scroller.height = height;
        scroller.boxY = y;
        scroller.x = x;
        scroller.width = width;
        // Rows past the box get a scroll bar at its right edge.
        if (scrollPanel == null && scroller.pageSize > 0) {
            scrollPanel = new ScrollBar();
            scrollPanel.view = scroller;
        }
        if (scrollPanel != null) {
            scrollPanel.setInfo(x + width + padding / 2, y, height, 0xFFFFFF);
        }
    }

    /** A group's box: type picks its colour. */
    public void drawGroupBox(Graphics g, byte type, byte style, int x, int h, int y, boolean selected) {
        g.setColor(BitmapFont.colors[(type & 0xFF) % 7 + 1] & 0x3F3F3F);
        g.fillRect(this.x + x, y, width, h);
    }

    public void paint(Graphics g) {
    }

    public void update() {
        scroller.update();
    }

    public void updatePointer() {
        scroller.update_Pos_UP_DOWN();
    }

    /** Ends the key input of this tick. */
    public void handleKeyPress() {
        MainCanvas.clearKeyPressed();
    }
}
