/*
 * A final subclass of MainCanvas with no members; MainCanvas statics are shared.
 */
package unnamed;

public final class Game extends MainCanvas {}
