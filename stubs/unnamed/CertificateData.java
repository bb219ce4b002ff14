// Stand-in for play-services-basement's certificate holder (GoogleCertificates' zzj), not served
// here: a signing certificate's DER bytes; two are equal when their bytes are.
package unnamed;

import java.util.Arrays;

/** A signing certificate, compared by its bytes. */
public class CertificateData {
    private final byte[] bytes;
    private final int hash;

    public CertificateData(byte[] bytes) {
        this.bytes = bytes.clone();
        this.hash = Arrays.hashCode(bytes);
    }

    /** A copy of the certificate's DER bytes. */
    public byte[] bytes() {
        return bytes.clone();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CertificateData)) {
            return false;
        }
        CertificateData certificate = (CertificateData) other;
        return certificate.hash == hash && Arrays.equals(certificate.bytes, bytes);
    }

    @Override
    public int hashCode() {
        return hash;
    }
}
