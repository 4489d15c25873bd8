package unnamed;

/** What is at a point of the map: 0 air, 2 water below the water line. */
public class Collision {
    public static Collision instance = new Collision();

    public final int typeAt(int x, int y) {
        return y >= World.waterY ? 2 : 0;
    }
}
