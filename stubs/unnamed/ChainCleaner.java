// Stand-in for OkHttp's okhttp3.internal.tls.CertificateChainCleaner as the app calls it: its
// cleaning step is e(hostname, chain) rather than clean(chain, hostname).
package unnamed;

import java.security.cert.Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import okhttp3.internal.tls.CertificateChainCleaner;

/** Cleans a server's certificate chain down to the trusted chain; OkHttp's clean hands on to e. */
public abstract class ChainCleaner extends CertificateChainCleaner {

    /** The trusted chain for hostname, built from the certificates the server sent. */
    public abstract List e(String hostname, List chain);

    @Override
    @SuppressWarnings("unchecked")
    public List<Certificate> clean(List<? extends Certificate> chain, String hostname)
            throws SSLPeerUnverifiedException {
        return e(hostname, chain);
    }
}
