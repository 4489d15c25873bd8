package unnamed;

/** A scene of the game; the camera holds the top-left corner of the visible area. */
public final class GameScene {
    public static GameScene camera = new GameScene();
    public int x, y, index;
}
