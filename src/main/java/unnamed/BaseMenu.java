package unnamed;

/**
 * A view the canvas binds: a menu of items with a selection (keyState, -1 for none), updated,
 * handed the keys and painted each tick.
 */
public class BaseMenu {
    public ElementList items = new ElementList();
    public int keyState = -1;
    public CaptionLabel backItem, rootItem;
    /** True while the menu is open; cleared when an item is activated or the menu closes. */
    public boolean menuChanged;
    public int tileSize, itemHeight, menuX, menuY;

    /** Starts a new menu: no items, nothing selected, no tap pending. */
    public void beginMenu() {
        items = new ElementList();
        keyState = -1;
        menuChanged = false;
        MainCanvas.pointerPressed = false;
    }

    /** Keeps the selection within the items after they change. */
    public void resetLayout() {
        if (keyState >= items.size()) {
            keyState = items.size() - 1;
        }
    }

    /** Ends the pointer input of this tick: the tap is used. */
    public void updatePointer() {
        MainCanvas.pointerPressed = false;
    }

    /** Ends the key input of this tick: the keys are used; keypad 0 activates the root item. */
    public void finishKeyInput() {
        if (MainCanvas.keyHold[0] && rootItem != null) {
            rootItem.activate();
        }
        MainCanvas.clearKeyPressed();
    }

    /** Runs the command of an item of this menu. */
    public void commandPointer(int command, int param) {
    }

    public void paint(Graphics g) {
    }

    public void update() {
        updatePointer();
    }

    public void handleKeys() {
        finishKeyInput();
    }

    /** Leaves this view for the main menu. */
    public void goBack() {
        MainMenu.getInstance().openMenu();
    }
}
