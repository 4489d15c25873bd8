package unnamed;

import javax.microedition.lcdui.Canvas;

/**
 * The game's canvas: key and pointer state, the bound view, and the game loop that advances
 * the tick and the clock, updates the view, hands it the keys and repaints it.
 */
public class MainCanvas extends Canvas implements Runnable {
    public static MainCanvas canvas;
    /** Held keys by keypad digit: 2 up, 8 down, 4 left, 6 right, 5 fire. */
    public static boolean[] keyHold = new boolean[10];
    /** Moves since last cleared: 0 up, 1 left, 2 down, 3 right. */
    public static boolean[] keyMove = new boolean[4];
    private static boolean keyInput, pointerMoved;
    /** pointerPressed: a tap, i.e. a press released where it was pressed; pointerDown: held. */
    public static boolean pointerPressed, pointerDown;
    public static int pointerX, pointerY;
    /** The height of one row of a scroll list. */
    public static int ROW_STEP = 15;
    public static boolean readOnly, extendedLayout;
    public static Screens screens;
    public static ListScreen loader, popupMenu;
    public static TabDialog currentTab, primaryTab, secondaryTab, tertiaryTab;
    public static int phuongThucHanhDong, nBangIndex;
    public BaseMenu activeScreen;
    public boolean running = true;

    public MainCanvas() {
        canvas = this;
        setFullScreenMode(true);
    }

    /** Whether the last input was a key rather than the pointer. */
    public static boolean isKeyPressed() {
        return keyInput;
    }

    public static boolean isKeyPressed(int move) {
        return keyMove[move];
    }

    public static void ClearkeyMove(int move) {
        keyMove[move] = false;
    }

    public static void clearKeyHold(int key) {
        keyHold[key] = false;
    }

    public static void clearKeyPressed() {
        for (int i = 0; i < keyHold.length; i++) {
            keyHold[i] = false;
        }
        for (int i = 0; i < keyMove.length; i++) {
            keyMove[i] = false;
        }
    }

    /** Whether the pointer is in the box. */
    public static boolean isPoint(int x, int y, int w, int h) {
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    public static void bind(BaseMenu view) {
        canvas.activeScreen = view;
    }

    public static void resetTrans(Graphics g) {
        g.translate(-g.g.getTranslateX(), -g.g.getTranslateY());
        g.setClip(0, 0, Screen.width, Screen.height);
    }

    public static boolean isIos() {
        return false;
    }

    /** Closes an open popup, going back to the view it opened over. */
    public static void end_Dialog() {
        if (canvas.activeScreen != null && (canvas.activeScreen == loader || canvas.activeScreen == popupMenu)) {
            canvas.activeScreen.goBack();
        }
    }

    protected void keyPressed(int keyCode) {
        keyInput = true;
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            keyHold[keyCode - KEY_NUM0] = true;
        }
        int action = 0;
        try {
            action = getGameAction(keyCode);
        } catch (IllegalArgumentException e) {
        }
        if (action == UP) {
            keyMove[0] = keyHold[2] = true;
        } else if (action == LEFT) {
            keyMove[1] = keyHold[4] = true;
        } else if (action == DOWN) {
            keyMove[2] = keyHold[8] = true;
        } else if (action == RIGHT) {
            keyMove[3] = keyHold[6] = true;
        } else if (action == FIRE) {
            keyHold[5] = true;
        }
    }

    protected void pointerPressed(int x, int y) {
        keyInput = false;
        pointerDown = true;
        pointerMoved = false;
        pointerX = x;
        pointerY = y;
    }

    protected void pointerDragged(int x, int y) {
        pointerMoved |= x != pointerX || y != pointerY;
        pointerX = x;
        pointerY = y;
    }

    protected void pointerReleased(int x, int y) {
        pointerDown = false;
        // A dragged press only scrolled: it is no tap.
        pointerPressed = !pointerMoved;
    }

    protected void paint(javax.microedition.lcdui.Graphics lg) {
        Graphics g = new Graphics(lg);
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        if (activeScreen != null) {
            activeScreen.paint(g);
        }
        if (currentTab != null) {
            resetTrans(g);
            currentTab.paint(g);
        }
    }

    /** One tick of the game loop. */
    public final void tick() {
        Clock.nowMillis = System.currentTimeMillis();
        GameState.tick++;
        BaseMenu view = activeScreen;
        if (view != null) {
            view.update();
            view.handleKeys();
            // A view that clears menuChanged while still bound is done (the main menu's
            // slide-out ends so): it goes back, as its back would.
            if (!view.menuChanged && activeScreen == view) {
                view.goBack();
            }
        }
        if (currentTab != null) {
            currentTab.update();
        }
    }

    public final void run() {
        while (running) {
            long start = System.currentTimeMillis();
            tick();
            repaint();
            serviceRepaints();
            try {
                Thread.sleep(Math.max(5, 50 - (System.currentTimeMillis() - start)));
            } catch (InterruptedException e) {
            }
        }
    }
}
