/*
 * A list screen whose rows draw each entry's icon, name with an optional quantity, description and
 * stat bar. refreshItems opens a popup with the primary and secondary commands for any selected
 * entry that is not disabled. appendItem builds a popup with the back caption and, unless
 * Game.readOnly, the primary and secondary commands. Action 14 goes back and marks the screen
 * dismissed; every other action falls through to ListScreen.
 */
package unnamed;

public final class ItemListScreen extends ListScreen {

    /**
     * Carries action 14, which commandPointer handles.
     */
    private CaptionLabel backIcon = new CaptionLabel(Texts.back,
            14, this);

    public static ItemListScreen instance;

    public ItemListScreen(byte kind, ElementList items, String title, byte category) {
        super(kind, items, title, 200, 180);
        // drawItem puts the 4 px stat bar at itemHeight / 2 + 32, inside the row from 72 on.
        itemHeight = 72;
    }

    @Override
    public final void commandPointer(int action, int index) {
        switch (action) {
        // back command
        case 14:
            Game.canvas.activeScreen.goBack();
            dismissed = true;
            break;
        default:
            super.commandPointer(action, index);
            break;
        }
    }

    @Override
    public final void refreshItems() {
        if (items.size() != 0) {
            // The size check above keeps elementAt from running on an empty list.
            selectedItem = (ListEntry) items.elementAt(selectedIndex);

            if (selectedItem != null &&
                    selectedItem.type != EntryType.table.disabled) {

                ElementList list = new ElementList();
                list.addElement(primaryCommand);
                list.addElement(secondaryCommand);

                if (list.size() > 0) Game.popupMenu.startAt(list, 2, selectedItem.name);
            }
        }
    }

    @Override
    public final void appendItem() {
        ElementList list = new ElementList();
        // The title stays Texts.menuTitle when the list is empty, the selection is null or the
        // game is read-only.
        String text = Texts.menuTitle;

        if (items.size() > 0) {

            selectedItem = (ListEntry) items.elementAt(selectedIndex);
            if (selectedItem != null &&
                    !Game.readOnly)
            {
                list.addElement(primaryCommand);
                text = selectedItem.name;
            }
        }

        // Back is always added, so the menu is never empty; in read-only mode it is the only
        // entry.
        list.addElement(backIcon);

        if (!Game.readOnly)
            list.addElement(secondaryCommand);

        Game.popupMenu.startAt(list, 2, text);
    }

    @Override
    public final void drawItem(Graphics g, ListEntry item, int x, int y, int flags, int mode) {

        if (item != null)
        {
            String label = item.name;

            // A negative quantity hides the suffix; quantity 3 gives "name - " + quantityLabel + "
            // 3".
            if (item.quantity >= 0)
                label += " - " + Texts.quantityLabel + " " + item.quantity;

            Sprites.icons.drawFrame(item.iconFrame, x + 25, y + 5, 0, 3, g);

            Fonts.titleFont.drawString(g, label, x + 30, y, 0);

            Fonts.textFont.drawString(g, item.description, x + 25, y + Fonts.lineHeight, 0);

            // With itemHeight 72 the bar sits at y + 36 + 32 = y + 68.
            StatBar.draw(g, item.statValue, item.statMax, item.statKind, x + 10, y + itemHeight / 2 + 32, 0);
        }

    }

}
