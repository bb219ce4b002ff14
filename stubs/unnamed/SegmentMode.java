// Stand-in for zxing's QR mode enum (com.google.zxing.qrcode.decoder.Mode) under a made-up name, its
// constants in zxing's order so the ordinals match; mode() gives the served constant.
package unnamed;

import com.google.zxing.qrcode.decoder.Mode;

/** A QR segment mode. */
public enum SegmentMode {
    TERMINATOR, NUMERIC, ALPHANUMERIC, STRUCTURED_APPEND, BYTE, ECI, KANJI, FNC1_FIRST_POSITION,
    FNC1_SECOND_POSITION, HANZI;

    /** The served zxing mode of the same name. */
    public Mode mode() {
        return Mode.valueOf(name());
    }

    /** Bits of the character count of this mode in a symbol of version. */
    public int getCharacterCountBits(QrVersion version) {
        return mode().getCharacterCountBits(version.version);
    }
}
