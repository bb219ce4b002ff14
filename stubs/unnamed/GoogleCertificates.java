// Stand-in for play-services-basement's GoogleCertificates, not served here: the certificates that
// count as Google's. Play services, which ships them, is not on this machine, so none is known
// until register adds one; with none, no package counts as Google-signed.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The certificates trusted as Google's: all of them, and the release ones among them. */
public final class GoogleCertificates {
    /** DER bytes of every trusted certificate, release and debug. */
    public static final List<byte[]> allCertificates = new ArrayList<>();

    /** DER bytes of the release certificates only. */
    public static final List<byte[]> releaseCertificates = new ArrayList<>();

    /** The trusted certificates as signatures: the release ones first. */
    public static CertificateData[] signatures = new CertificateData[0];

    private GoogleCertificates() {
    }

    /** Trusts the certificate with the given DER bytes, as a release certificate when release is set. */
    public static synchronized void register(byte[] bytes, boolean release) {
        allCertificates.add(bytes.clone());
        List<CertificateData> ordered = new ArrayList<>();
        if (release) {
            releaseCertificates.add(bytes.clone());
            ordered.add(new CertificateData(bytes));
            for (CertificateData signature : signatures) {
                ordered.add(signature);
            }
        } else {
            for (CertificateData signature : signatures) {
                ordered.add(signature);
            }
            ordered.add(new CertificateData(bytes));
        }
        signatures = ordered.toArray(new CertificateData[0]);
    }
}
