/*
 * Adds nothing, so RandomUtil's static angle and math helpers read through it.
 */
package unnamed;

public final class GameUtil extends RandomUtil {}
