package unnamed;

/** PDF bytes on their way through PdfBridge, with the password that opens them (null for none). */
public final class RawStream {
    public final byte[] data;
    public final String password;

    public RawStream(byte[] data, String password) {
        this.data = data;
        this.password = password;
    }
}
