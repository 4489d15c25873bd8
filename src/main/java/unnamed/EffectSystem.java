/*
 * Adds nothing, so EffectManager's static live list and helpers read through it.
 */
package unnamed;

public final class EffectSystem extends EffectManager {}
