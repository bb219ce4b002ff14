// Stand-in for okhttp3.internal.tls.TrustRootIndex (OkHttp) under a made-up name: finding the
// trusted certificate that issued a given one. OkHttp's own lookup hands on to findIssuer.
package unnamed;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.TrustRootIndex;

/** Looks up the trusted issuer of a certificate. */
public interface IssuerIndex extends TrustRootIndex {

    /** The trusted certificate that issued cert, or null when none is known. */
    X509Certificate findIssuer(X509Certificate cert);

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate cert) {
        return findIssuer(cert);
    }
}
