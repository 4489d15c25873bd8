/*
 * Adds nothing to RandomUtil; its random helpers share the one static Random.
 */
package unnamed;

public final class MainClass extends RandomUtil {}
