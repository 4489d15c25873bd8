/*
 * Builds the main-menu screens for one Screens instance. Each screen is an empty list screen with
 * its own caption, and the play screen is a PlayScreen. Sizes are read when the instance is built,
 * so it has to be made after Screen.width and Screen.height are set.
 */
package unnamed;

/** The screens of the main menu, each showing its caption. */
public final class Screens {
    /**
     * Label indexes follow Texts.menuLabels, so leaderboard takes 8 and achievements takes 9.
     */
    public ListScreen introScreen = screen(Resources.introCaption), playScreen = new PlayScreen(Texts.menuLabels[0]),
            settingsScreen = screen(Texts.menuLabels[2]), helpIntroScreen = screen(Resources.helpCaption),
            helpScreen = screen(Texts.menuLabels[3]), aboutScreen = screen(Texts.menuLabels[5]),
            savedGamesScreen = screen(Texts.menuLabels[6]), statsScreen = screen(Texts.menuLabels[7]),
            achievementsScreen = screen(Texts.menuLabels[9]), leaderboardScreen = screen(Texts.menuLabels[8]),
            extrasScreen = screen(Texts.menuLabels[10]), exitScreen = screen(Texts.menuLabels[11]),
            shopScreen = screen(Texts.menuLabels[12]), creditsScreen = screen(Texts.menuLabels[13]),
            languageScreen = screen(Texts.menuLabels[14]), privacyScreen = screen(Texts.menuLabels[15]);

    private static ListScreen screen(String caption) {
        // Each call makes a new empty ElementList with kind 0, so no two screens share elements.
        return new ListScreen((byte) 0, new ElementList(), caption, Screen.width, Screen.height);
    }
}
