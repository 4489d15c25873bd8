/*
 * A final subclass of ShopActions that adds no members of its own.
 */
package unnamed;

public final class Catalog extends ShopActions {}
