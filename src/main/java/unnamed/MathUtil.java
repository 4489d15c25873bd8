package unnamed;

public final class MathUtil {
    /** value kept within -1..max, or wrapped around those ends when wrap is true. */
    public static int clamp(int value, int max, boolean wrap) {
        if (value > max) {
            return wrap ? 0 : max;
        }
        if (value < -1) {
            return wrap ? max : -1;
        }
        return value;
    }
}
