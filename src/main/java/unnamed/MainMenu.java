/*
 * Builds and runs the main menu, a vertical strip of icon-and-caption items at the left edge that
 * slides in on open and slides out before closing. openMenu fills the item list from ITEM_SPEC,
 * sets the layout and binds the singleton to MainCanvas, so it must run before the other methods.
 * Each frame, update either advances the slide-in and reads pointer input or advances the
 * slide-out. handleKeys moves the keyboard highlight, and paint draws the strip offset by
 * scrollOffset. Pressing an item calls its activate; commandPointer maps a command number to the
 * screen it opens.
 */
package unnamed;

public final class MainMenu extends BaseMenu {

    private static MainMenu instance;
    public static String[] labels;
    public static Image tileImage;
    public static Image arrowImage;
    private ScrollView scrollView;
    private boolean backRequested = false;
    private int scrollStep = 10;
    private int scrollOffset;
    /**
     * Each row is {command number, index into labels}; the row order is the display order,
     * filtered in openMenu.
     */
    private static int[][] ITEM_SPEC = new int[][]{new int[2], {12, 12}, {7, 7}, {2, 2}, {14, 14}, {15, 15}, {13, 13}, {3, 3}, {5, 5}, {6, 6}, {9, 8}, {11, 11}, {8, 9}};
    /**
     * Two colour pairs for the divider lines, picked by arrow frame: frame 0 uses entries 0 and 1,
     * frame 1 uses entries 2 and 3.
     */
    private int[] colors = new int[]{-7387904, -1, -1, -5360};

    public static MainMenu getInstance() {
        return instance == null ? (instance = new MainMenu()) : instance;
    }

    public final void openMenu() {
        beginMenu();
        backRequested = false;
        backItem = new CaptionLabel("", -1, this);
        if (MainCanvas.isKeyPressed()) {
            // keyState 0 highlights the first item when a key is held on entry; -1 leaves nothing
            // highlighted, because paint only marks the item whose index equals keyState.
            keyState = 0;
        } else {
            keyState = -1;
        }
        items = new ElementList();

        int itemId;
        int i = 0;
        // items 6 and 10 are only listed when their content is available
        while (i < ITEM_SPEC.length) {
            if (ITEM_SPEC[i][0] <= 5 || ITEM_SPEC[i][0] == 6 && SaveData.savedGames.size() > 0 || ITEM_SPEC[i][0] == 7 || ITEM_SPEC[i][0] == 8 || ITEM_SPEC[i][0] == 9 || ITEM_SPEC[i][0] == 12 || ITEM_SPEC[i][0] == 11 || ITEM_SPEC[i][0] == 10 && Promo.instance.content != null || ITEM_SPEC[i][0] == 13 || ITEM_SPEC[i][0] == 14 || ITEM_SPEC[i][0] == 15) {
                // Numbers outside the menuIcons range fall back to the default icon rather than
                // indexing out of bounds.
                CaptionLabel item = new CaptionLabel((itemId = ITEM_SPEC[i][0]) >= 0 && itemId < Resources.menuIcons.length ? Resources.menuIcons[itemId] : Resources.defaultIcon, ITEM_SPEC[i][0], this);
                item.setCaption(labels[ITEM_SPEC[i][1]]);
                items.addElement(item);
            }

            ++i;
        }

        tileSize = 60;
        // Starting at -40 with a step of 10, update slides the strip fully in after 4 frames.
        scrollOffset = -40;
        itemHeight = 50;
        menuX = 0;
        if (MainCanvas.extendedLayout) {
            menuX = 30;
        }
        menuY = 0;
        // The last argument is the scroll range: all item heights minus the screen height. For
        // example, 12 items at 50 px on a 320 px screen give 280.
        scrollView = new ScrollView(menuX, menuY, itemHeight, ScreenSize.height, 0, 0, items.size() * itemHeight - ScreenSize.height, true);
        resetLayout();
        menuChanged = true;
        MainCanvas.bind(getInstance());
        rootItem = backItem;
    }

    @Override
    public final void commandPointer(int command, int param) {
        switch (command) {
        case -1:
            backRequested = true;
            return;
        case 0: {
            ElementList chain = new ElementList();
            chain.addElement(MainCanvas.screens.introScreen);
            chain.addElement(MainCanvas.screens.playScreen);
            MainCanvas.loader.startAt(chain, 2, Resources.introCaption);
            return;
        }
        case 1:
            MainCanvas.screens.playScreen.open();
            return;
        case 2:
            MainCanvas.screens.settingsScreen.open();
            return;
        case 3: {
            ElementList chain = new ElementList();
            chain.addElement(MainCanvas.screens.helpIntroScreen);
            chain.addElement(MainCanvas.screens.helpScreen);
            MainCanvas.loader.startAt(chain, 2, Resources.helpCaption);
            return;
        }
        case 4:
            MainCanvas.screens.helpScreen.open();
            return;
        case 5:
            MainCanvas.screens.aboutScreen.open();
            return;
        case 6:
            MainCanvas.screens.savedGamesScreen.open();
            return;
        case 7:
            MainCanvas.screens.statsScreen.open();
            return;
        case 8:
            MainCanvas.screens.achievementsScreen.open();
            return;
        case 9:
            MainCanvas.screens.leaderboardScreen.open();
            return;
        case 10:
            MainCanvas.screens.extrasScreen.open();
            return;
        case 11:
            // On iOS this command does nothing, so no exit screen is shown.
            if (!MainCanvas.isIos()) {
                MainCanvas.screens.exitScreen.open();
                return;
            }

            return;
        case 12:
            MainCanvas.screens.shopScreen.open();
            return;
        case 13:
            MainCanvas.screens.creditsScreen.open();
            return;
        case 14:
            MainCanvas.screens.languageScreen.open();
            return;
        case 15:
            MainCanvas.screens.privacyScreen.open();
            return;
        default:
        }
    }

    @Override
    public final void paint(Graphics g) {
        MainCanvas.resetTrans(g);
        int x = menuX + scrollOffset;

        int i;
        for (i = 0; i <= ScreenSize.height / tileSize; ++i) {
            g.drawRegion(tileImage, x, i * tileSize, 0);
        }

        if (MainCanvas.extendedLayout) {
            for (i = 0; i <= ScreenSize.height / tileSize; ++i) {
                g.drawRegion(tileImage, x - tileSize, i * tileSize, 0);
            }
        }

        byte frame = 0;
        // Frame 1 of the arrow is shown while the strip is still sliding, frame 0 once it rests at
        // offset 0.
        if (scrollOffset != 0) {
            frame = 1;
        }

        // Takes a 13x24 region at source row frame*24 and centres it vertically just right of the
        // tile column.
        g.drawRegion(arrowImage, 0, frame * 24, 13, 24, 0, x + tileSize, ScreenSize.height / 2 - 12, 0);
        g.setColor(this.colors[frame << 1]);
        // Each divider line leaves a gap around the arrow, 12 px above and below the screen middle
        // for the outer line and 11 px for the inner one.
        g.fillRect(x + tileSize + 1, 0, 1, ScreenSize.height / 2 - 12);
        g.fillRect(x + tileSize + 1, ScreenSize.height / 2 + 12, 1, ScreenSize.height / 2 - 12);
        g.setColor(this.colors[(frame << 1) + 1]);
        g.fillRect(x + tileSize, 0, 1, ScreenSize.height / 2 - 11);
        g.fillRect(x + tileSize, ScreenSize.height / 2 + 11, 1, ScreenSize.height / 2 - 11);
        // Items are drawn in content coordinates, so shifting by the scroll position moves the
        // whole list.
        g.translate(0, -scrollView.y);
        i = 0;

        while (i < items.size()) {
            CaptionLabel item = (CaptionLabel) items.elementAt(i);
            byte selected = 0;
            if (keyState == i) {
                selected = 1;
            }

            // Item i is centred at itemHeight/2 + i*itemHeight - 5, with its caption 12 px lower.
            // For example, with menuY 0, item 2 has its icon at y 120 and its caption at y 132.
            item.draw(g, x + tileSize / 2, menuY + itemHeight / 2 + i * itemHeight - 5, selected);
            Fonts.menuFont.drawString(g, item.caption, x + tileSize / 2, menuY + itemHeight / 2 + 7 + i * itemHeight, 2);
            ++i;
        }

    }

    @Override
    public final void update() {
        if (!backRequested) {
            if (scrollOffset < 0) {
                scrollOffset += scrollStep;
            }

            scrollView.update();
            updatePointer();
        } else {
            // The slide-out ends once the offset passes -tileSize. From 0 with a step of 10,
            // that takes 7 updates to reach -70.
            scrollOffset -= scrollStep;
            if (scrollOffset < -tileSize) {
                menuChanged = false;
            }
        }

    }

    @Override
    public final void updatePointer() {
        if (MainCanvas.pointerPressed) {
            // A press outside the strip, which is itemHeight wide and screen-high, starts the
            // slide-out.
            if (!MainCanvas.isPoint(menuX, menuY, itemHeight, ScreenSize.height)) {
                backRequested = true;
            } else {
                int index;
                // Converts the press to a content row. For example, a scroll of 30 and a pointer y
                // of 80 give (30+80)/50 = row 2.
                if ((index = (scrollView.y + MainCanvas.pointerY) / itemHeight) >= 0 && index < items.size()) {
                    ((CaptionLabel) items.elementAt(index)).activate();
                    menuChanged = false;
                }
            }
        }

        scrollView.update_Pos_UP_DOWN();
        super.updatePointer();
    }

    @Override
    public final void handleKeys() {
        int previous = keyState;
        // Keys 0 and 1 move up and keys 2 and 3 move down; each pair is cleared so one press moves
        // the highlight once.
        if (MainCanvas.isKeyPressed(0) || MainCanvas.isKeyPressed(1)) {
            --keyState;
            MainCanvas.ClearkeyMove(0);
            MainCanvas.ClearkeyMove(1);
        } else if (MainCanvas.isKeyPressed(2) || MainCanvas.isKeyPressed(3)) {
            ++keyState;
            MainCanvas.ClearkeyMove(2);
            MainCanvas.ClearkeyMove(3);
        }

        keyState = MathUtil.clamp(keyState, items.size() - 1, false);
        if (MainCanvas.keyHold[5]) {
            MainCanvas.clearKeyHold(5);
            // The bounds check stops activation when keyState is still -1 or the list is empty.
            if (keyState < items.size() && keyState >= 0) {
                ((CaptionLabel) items.elementAt(keyState)).activate();
                menuChanged = false;
            }
        }

        if (previous != keyState && MainCanvas.isKeyPressed()) {
            // Scrolls so the highlighted item's bottom edge sits at mid-screen. For example, with
            // item 4 and a screen height of 320, the scroll becomes 5*50 - 160 = 90.
            scrollView.scrollTo((keyState + 1) * itemHeight - ScreenSize.height / 2);
        }

        this.finishKeyInput();
    }
}
