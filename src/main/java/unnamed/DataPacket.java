/*
 * Pairs a payload byte array with either a short tag or a string label, depending on which
 * constructor builds it.
 */
package unnamed;

public final class DataPacket {
    public short tag;
    public byte[] payload;
    public String label;

    public DataPacket(short tag, byte[] payload) {
        this.tag = tag;
        this.payload = payload;
    }

    public DataPacket(String label, byte[] payload) {
        this.label = label;
        this.payload = payload;
    }
}
