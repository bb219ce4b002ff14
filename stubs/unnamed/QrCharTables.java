// Stand-in for zxing's QR encoder tables (com.google.zxing.qrcode.encoder.Encoder, which keeps them
// package-private) under a made-up name: the QR alphanumeric codes of characters below 96 ("0"-"9",
// "A"-"Z", then " $%*+-./:") and the Shift_JIS double-byte Kanji test.
package unnamed;

import java.nio.charset.Charset;

/** QR character tables. */
public final class QrCharTables {
    /** The alphanumeric code of each character below 96, -1 where it has none. */
    public static final int[] alphanumericCodes = new int[96];

    static {
        java.util.Arrays.fill(alphanumericCodes, -1);
        String chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:";
        for (int code = 0; code < chars.length(); code++) {
            alphanumericCodes[chars.charAt(code)] = code;
        }
    }

    private QrCharTables() {
    }

    /** Whether content is only double-byte Kanji in Shift_JIS. */
    public static boolean isDoubleByteKanji(String content) {
        byte[] bytes = content.getBytes(Charset.forName("Shift_JIS"));
        if (bytes.length % 2 != 0) {
            return false;
        }
        for (int i = 0; i < bytes.length; i += 2) {
            int first = bytes[i] & 0xFF;
            if ((first < 0x81 || first > 0x9F) && (first < 0xE0 || first > 0xEB)) {
                return false;
            }
        }
        return true;
    }
}
