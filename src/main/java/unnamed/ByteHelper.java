package unnamed;

/** The bytes given with saved data. */
public final class ByteHelper {
    public byte[] bytes;

    public static ByteHelper apply(byte[] buffer) {
        ByteHelper helper = new ByteHelper();
        helper.bytes = buffer;
        return helper;
    }
}
