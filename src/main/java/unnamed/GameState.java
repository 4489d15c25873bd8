package unnamed;

/** The state of the game in play. */
public final class GameState {
    /** The one tick counter, advanced once per game-loop tick. */
    public static int tick;
    public static GameScene stage = new GameScene();
    public static GameScene titleScene = new GameScene();
    public static GameScene scene = titleScene;
    public static boolean paused, gateOpen;
    public static ObjectPool rider;
    public static byte rideState;
    public static int currentState;
}
