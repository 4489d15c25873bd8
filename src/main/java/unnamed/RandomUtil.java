package unnamed;

import java.util.Random;

/**
 * Random numbers and integer trigonometry. Angles are in degrees, sines and cosines are scaled
 * by 1000.
 */
public class RandomUtil {
    public static Random rnd = new Random();

    /** 0 to n - 1; 0 when n is 0 or less. */
    public static int random(int n) {
        return n <= 0 ? 0 : rnd.nextInt(n);
    }

    /** a to b - 1; a when the range is empty. */
    public static int random(int a, int b) {
        return a + random(b - a);
    }

    /** -n to n. */
    public static int random_Am_0(int n) {
        return random(-n, n + 1);
    }

    /** random(a, b) with a random sign. */
    public static int random_Am(int a, int b) {
        int v = random(a, b);
        return random(2) == 0 ? v : -v;
    }

    public static int abs(int v) {
        return v < 0 ? -v : v;
    }

    public static int fixangle(int angle) {
        angle %= 360;
        return angle < 0 ? angle + 360 : angle;
    }

    public static int getcos(int angle) {
        return (int) Math.round(Math.cos(Math.toRadians(fixangle(angle))) * 1000);
    }

    public static int getsin(int angle) {
        return (int) Math.round(Math.sin(Math.toRadians(fixangle(angle))) * 1000);
    }

    /** The angle in degrees, 0 to 359, of the vector (dx, dy). */
    public static int getangle(int dx, int dy) {
        return fixangle((int) Math.round(Math.toDegrees(Math.atan2(dy, dx))));
    }
}
