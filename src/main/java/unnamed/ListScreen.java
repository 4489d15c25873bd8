package unnamed;

/**
 * A screen with a title over a list of entries: commands (CaptionLabel), screens to open
 * (ListScreen) or entries of the game (ListEntry). Up and down move the selection, fire or
 * a tap runs the selected entry; key 0 or a tap on the title goes back. As the popup it is
 * started over another view with startAt and goes back to it.
 */
public class ListScreen extends BaseMenu {
    public String title;
    public int selectedIndex;
    public ListEntry selectedItem;
    public CaptionLabel primaryCommand, secondaryCommand;
    public boolean dismissed;
    /** The view a popup was started over. */
    public BaseMenu parent;
    public int width, height, layout;

    public ListScreen(byte kind, ElementList items, String title, int width, int height) {
        this.items = items;
        this.title = title;
        this.width = width;
        this.height = height;
        itemHeight = 24;
        primaryCommand = new CaptionLabel(Texts.select, 0, this);
        secondaryCommand = new CaptionLabel(Texts.info, 1, this);
    }

    /** Opens this screen as the bound view. */
    public void open() {
        parent = null;
        selectedIndex = 0;
        dismissed = false;
        menuChanged = true;
        MainCanvas.bind(this);
    }

    /** Shows the list with its caption over the current view. */
    public void startAt(ElementList list, int layout, String caption) {
        BaseMenu current = MainCanvas.canvas.activeScreen;
        items = list;
        title = caption;
        this.layout = layout;
        selectedIndex = 0;
        menuChanged = true;
        parent = current == this ? parent : current;
        MainCanvas.bind(this);
    }

    public void goBack() {
        if (parent != null) {
            MainCanvas.bind(parent);
        } else {
            super.goBack();
        }
    }

    /** Runs an entry: a command calls back its menu, a screen opens, an entry opens its popup. */
    public void run(Object entry) {
        if (entry instanceof CaptionLabel) {
            if (parent != null && ((CaptionLabel) entry).menu != this) {
                MainCanvas.bind(parent);
            }
            ((CaptionLabel) entry).activate();
        } else if (entry instanceof ListScreen) {
            ((ListScreen) entry).open();
        } else if (entry instanceof ListEntry) {
            // A key opens the list's popup (with Back), a tap the selected entry's.
            if (MainCanvas.isKeyPressed()) {
                appendItem();
            } else {
                refreshItems();
            }
        }
    }

    /** Opens the popup of the selected entry. */
    public void refreshItems() {
    }

    /** Opens the popup of the list itself. */
    public void appendItem() {
    }

    public void drawItem(Graphics g, ListEntry item, int x, int y, int flags, int mode) {
        Fonts.textFont.drawString(g, item.name, x + 4, y + 4, 0);
    }

    public void commandPointer(int command, int param) {
    }

    public void paint(Graphics g) {
        MainCanvas.resetTrans(g);
        g.setColor(0x203040);
        g.fillRect(0, 0, Screen.width, Screen.height);
        Fonts.titleFont.drawString(g, title, Screen.width / 2, 6, 2);
        for (int i = 0; i < items.size(); i++) {
            Object entry = items.elementAt(i);
            int y = 30 + i * itemHeight;
            if (i == selectedIndex) {
                g.setColor(0x406080);
                g.fillRect(0, y, Screen.width, itemHeight);
            }
            if (entry instanceof ListEntry) {
                drawItem(g, (ListEntry) entry, 0, y, 0, 0);
            } else {
                String caption = entry instanceof CaptionLabel ? ((CaptionLabel) entry).caption : ((ListScreen) entry).title;
                Fonts.textFont.drawString(g, caption, Screen.width / 2, y + 5, 2);
            }
        }
    }

    public void update() {
        if (MainCanvas.pointerPressed) {
            MainCanvas.pointerPressed = false;
            int row = (MainCanvas.pointerY - 30) / itemHeight;
            if (MainCanvas.pointerY < 30) {
                goBack();
            } else if (row < items.size()) {
                selectedIndex = row;
                run(items.elementAt(row));
            }
        }
    }

    public void handleKeys() {
        if (MainCanvas.isKeyPressed(0) && selectedIndex > 0) {
            selectedIndex--;
        } else if (MainCanvas.isKeyPressed(2) && selectedIndex < items.size() - 1) {
            selectedIndex++;
        }
        boolean fire = MainCanvas.keyHold[5], back = MainCanvas.keyHold[0];
        finishKeyInput();
        if (fire && selectedIndex < items.size()) {
            run(items.elementAt(selectedIndex));
        } else if (back) {
            goBack();
        }
    }
}
