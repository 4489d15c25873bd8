package unnamed;

/**
 * Stand-in for the ad service that fills the extras item: no ad service is reached here, so
 * its content stays null and the item is not listed.
 */
public final class Promo {
    public static Promo instance = new Promo();
    public Object content;
}
