// Stand-in for zxing's QR version (com.google.zxing.qrcode.decoder.Version) under a made-up name:
// it wraps the served version of a number.
package unnamed;

import com.google.zxing.qrcode.decoder.Version;

/** A QR symbol version. */
public final class QrVersion {
    /** The served version. */
    public final Version version;

    private QrVersion(Version version) {
        this.version = version;
    }

    /** The version numbered number (1 to 40). */
    public static QrVersion forNumber(int number) {
        return new QrVersion(Version.getVersionForNumber(number));
    }
}
