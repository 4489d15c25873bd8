package unnamed;

public final class ClanConstants extends ImageUtil {
    public static PropertyTable clanIcons = new PropertyTable("clan");

    /** The icon of a clan category; its image is null when there is none. */
    public static SpriteImage getIconClan(short category) {
        return getImageAll(category, clanIcons, (short) 0);
    }
}
