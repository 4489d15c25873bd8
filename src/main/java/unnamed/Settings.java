package unnamed;

/** Graphics options and the game mode the effects check. */
public class Settings {
    public static boolean altGraphics;
    public static boolean lowGraphics;
    public static boolean pvp;

    public static boolean isLowGraOrWP_PvP() {
        return lowGraphics || pvp;
    }
}
