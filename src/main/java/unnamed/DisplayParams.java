/*
 * Holds a size as two short values and one byte of flags.
 */
package unnamed;

public final class DisplayParams {
  public short sizeX;
  public short sizeY;
  public byte flags;
}
