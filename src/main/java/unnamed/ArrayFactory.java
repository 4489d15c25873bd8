/*
 * A final subclass of ElapsedTime that adds no members of its own.
 */
package unnamed;

public final class ArrayFactory extends ElapsedTime {}
