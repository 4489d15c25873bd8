/*
 * Adds nothing to ImageUtil; its loaders and item pack are inherited.
 */
package unnamed;

public final class ImageUtils extends ImageUtil {}
