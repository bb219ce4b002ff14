// Stand-in for play-services-basement's certificate read from a package's signature (zzk), not
// served here.
package unnamed;

/** The certificate of one package signature. */
public final class SignatureCertificate extends CertificateData {
    public SignatureCertificate(byte[] bytes) {
        super(bytes);
    }
}
