package unnamed;

/** The play screen: it updates and paints the live effects. */
public final class PlayScreen extends ListScreen {

    public PlayScreen(String caption) {
        super((byte) 0, new ElementList(), caption, Screen.width, Screen.height);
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
