package unnamed;

/** The play screen: it updates and paints the live effects. */
public final class PlayScreen extends ListScreen {

    public PlayScreen(String caption) {
        super((byte) 0, new ElementList(), caption, Screen.width, Screen.height);
    }

    /** Opens and goes online, to the system properties server.host and server.port (default: the stand-in). */
    public void open() {
        super.open();
        MessageHub hub = MessageHub.getInstance();
        if (!hub.attempt.busy && !hub.attempt.ready) {
            hub.connect(System.getProperty("server.host", "127.0.0.1"), Integer.getInteger("server.port", 7777).intValue(),
                    DialogManager.getInstance());
        }
    }

    public void update() {
        super.update();
        EffectManager.updateAll();
    }

    public void paint(Graphics g) {
        super.paint(g);
        EffectManager.paintAll(g, -GameScene.camera.x, -GameScene.camera.y);
    }
}
