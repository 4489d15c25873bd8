package unnamed;

/** The bytes of saved data, read as big-endian values. */
public final class ByteHelper {
    public byte[] bytes;

    public static ByteHelper apply(byte[] buffer) {
        ByteHelper helper = new ByteHelper();
        helper.bytes = buffer == null ? new byte[0] : buffer;
        return helper;
    }

    public final short getShort(int offset) {
        return (short) ((bytes[offset] << 8) | (bytes[offset + 1] & 0xFF));
    }
}
