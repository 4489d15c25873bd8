package unnamed;

/** The commands an item offers in the shop and the inventory. */
public class ShopActions {
    public static CaptionLabel selectedAction = new CaptionLabel("Selected", 20, null), defaultAction = new CaptionLabel("Buy", 21, null),
            lockedAction = new CaptionLabel("Locked", 22, null), activeCommand = new CaptionLabel("Use", 23, null),
            idleCommand = new CaptionLabel("Equip", 24, null), ITEM_DEFAULT = new CaptionLabel("Buy", 25, null),
            ITEM_DISCOUNT = new CaptionLabel("Buy on sale", 26, null);

    /**
     * Points the commands at the menu they call back: the view that asks an item for its
     * commands, the list screen that shows it.
     */
    public static void setMenu(BaseMenu menu) {
        selectedAction.menu = defaultAction.menu = lockedAction.menu = activeCommand.menu = menu;
        idleCommand.menu = ITEM_DEFAULT.menu = ITEM_DISCOUNT.menu = menu;
    }
}
