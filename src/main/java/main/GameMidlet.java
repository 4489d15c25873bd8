/*
 * Boots the game: startApp makes a MainCanvas the current display, copies its size into Screen,
 * loads the menu images and labels, builds the shared screens, opens the main menu and last starts
 * the canvas as a thread. Screen.width and height are set before the two list screens that are
 * sized from them. destroyApp only clears the canvas's running flag.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.FrameRenderer;
import unnamed.Image;
import unnamed.ListScreen;
import unnamed.MainCanvas;
import unnamed.MainMenu;
import unnamed.Resources;
import unnamed.Screen;
import unnamed.Screens;
import unnamed.Texts;
import unnamed.ElementList;

/** The game's MIDlet: it shows the canvas full screen, loads the menu and starts the game loop. */
public final class GameMidlet extends MIDlet {
    public static GameMidlet midlet;
    public static MainCanvas screen;

    protected void startApp() {
        // The platform calls startApp again after a pause; a non-null canvas means setup is done,
        // so it returns.
        if (screen != null) {
            return;
        }
        midlet = this;
        screen = new MainCanvas();
        Display.getDisplay(this).setCurrent(screen);
        Screen.width = screen.getWidth();
        Screen.height = screen.getHeight();
        MainMenu.tileImage = Image.createImage("/ui/tile.png");
        MainMenu.arrowImage = Image.createImage("/ui/arrow.png");
        Resources.menuIcons = new Image[16];
        for (int i = 0; i < Resources.menuIcons.length; i++) {
            Resources.menuIcons[i] = Image.createImage("/ui/menu" + i + ".png");
        }
        Resources.defaultIcon = Image.createImage("/ui/menu.png");
        FrameRenderer.imgIconPlay = Image.createImage("/ui/play.png");
        MainMenu.labels = Texts.menuLabels;
        MainCanvas.screens = new Screens();
        MainCanvas.loader = new ListScreen((byte) 0, new ElementList(), "", Screen.width, Screen.height);
        MainCanvas.popupMenu = new ListScreen((byte) 0, new ElementList(), "", Screen.width, Screen.height);
        MainMenu.getInstance().openMenu();
        new Thread(screen).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
        screen.running = false;
    }
}
