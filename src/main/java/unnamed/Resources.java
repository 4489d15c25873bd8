package unnamed;

/** What the main menu draws besides its tiles: the item icons and the loader captions. */
public final class Resources {
    public static Image[] menuIcons;
    public static Image defaultIcon;
    public static String introCaption = "Loading", helpCaption = "How to play";
}
