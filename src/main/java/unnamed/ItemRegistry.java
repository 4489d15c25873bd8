package unnamed;

/** The items (points) of the player and the inventory states over them. */
public class ItemRegistry {
    public static ElementList points = new ElementList();
    public static ElementList states = new ElementList();
}
