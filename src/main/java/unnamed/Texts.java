package unnamed;

/** The game's texts. */
public class Texts {
    /** Captions of the main menu by label index. */
    public static String[] menuLabels = {"Play", "Continue", "Settings", "Help", "Guide", "About", "Saved games",
        "Stats", "Leaderboard", "Achievements", "Extras", "Exit", "Shop", "Credits", "Language", "Privacy"};
    public static String back = "Back", select = "Select", info = "Info", menuTitle = "Menu", quantityLabel = "x";
    public static String minutesSuffix = " min", hoursSuffix = " h", daysSuffix = "days", longAgo = "long ago";
    public static String LAW_HEART_LABEL = "Heart";
    /** Names of the inventory sets by mode, and what their reports add. */
    public static String[] names = {"Set 1", "Set 2"};
    public static String suffix = " equipped", recountSuffix = " counted", text = "";
}
