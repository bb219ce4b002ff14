package unnamed;

import android.net.http.X509TrustManagerExtensions;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.X509TrustManager;

public final class ExtendedTrustManager extends ChainCleaner {
   public final X509TrustManager trustManager;
   public final X509TrustManagerExtensions trustManagerExtensions;

   public ExtendedTrustManager(X509TrustManager trustManager, X509TrustManagerExtensions trustManagerExtensions) {
      super();
      this.trustManager = trustManager;
      this.trustManagerExtensions = trustManagerExtensions;
   }

   @Override
   public final List e(String hostname, List chain) {
      X509Certificate[] certificates = (X509Certificate[]) chain.toArray(new X509Certificate[0]);

      List checked;
      try {
         checked = this.trustManagerExtensions.checkServerTrusted(certificates, "RSA", hostname);
      } catch (CertificateException cause) {
         SSLPeerUnverifiedException exc = new SSLPeerUnverifiedException(cause.getMessage());
         exc.initCause(cause);
         throw sneakyThrow(exc);
      }

      return checked;
   }

   @Override
   public final boolean equals(Object other) {
      boolean same;
      if (other instanceof ExtendedTrustManager && ((ExtendedTrustManager)other).trustManager == this.trustManager) {
         same = true;
      } else {
         same = false;
      }

      return same;
   }

   @Override
   public final int hashCode() {
      return System.identityHashCode(this.trustManager);
   }

   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
