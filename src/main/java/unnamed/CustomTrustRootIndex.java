/*
 * Finds the trusted issuer of a certificate by calling a stored Method on the X509TrustManager
 * reflectively. The Method must take one X509Certificate and return a TrustAnchor, whose
 * certificate is then returned. An exception thrown inside the lookup becomes a null result ("no
 * issuer"), while an access failure becomes an AssertionError. Two indexes are equal only when
 * their trust managers are equal and they hold the same Method, and hashCode combines the same two
 * fields.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.cert.TrustAnchor;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

/**
 * Finds the trusted issuer of a certificate by invoking a reflectively
 * resolved lookup method on the trust manager.
 */
public final class CustomTrustRootIndex implements IssuerIndex {
    public final X509TrustManager trustManager;
    public final Method findByIssuerAndSignatureMethod;

    public CustomTrustRootIndex(X509TrustManager x509TrustManager, Method method) {
        this.trustManager = x509TrustManager;
        this.findByIssuerAndSignatureMethod = method;
    }

    @Override
    public X509Certificate findIssuer(X509Certificate x509Certificate) {
        try {
            Method method = this.findByIssuerAndSignatureMethod;
            Object invoke = method.invoke(this.trustManager, x509Certificate);
            // If the lookup returned null, getClass() throws NullPointerException, so a null
            // anchor is not passed on as a missing issuer.
            invoke.getClass();
            return ((TrustAnchor) invoke).getTrustedCert();
        } catch (IllegalAccessException e) {
            // Raised when the Method is not accessible from here; this is reported as an error,
            // not as a lookup miss.
            throw new AssertionError("unable to get issues and signature", e);
        } catch (InvocationTargetException unused) {
            // Any exception thrown by the invoked lookup is taken to mean that no trusted issuer
            // exists.
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof CustomTrustRootIndex) {
                CustomTrustRootIndex customTrustRootIndex = (CustomTrustRootIndex) obj;
                if (ObjectEquality.areEqual(this.trustManager, customTrustRootIndex.trustManager) && this.findByIssuerAndSignatureMethod.equals(customTrustRootIndex.findByIssuerAndSignatureMethod)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Computes 31 × trustManager.hashCode() + method.hashCode(), using the same fields as
        // equals.
        return this.findByIssuerAndSignatureMethod.hashCode() + (this.trustManager.hashCode() * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("CustomTrustRootIndex(trustManager=");
        sb.append(this.trustManager);
        sb.append(", findByIssuerAndSignatureMethod=");
        sb.append(this.findByIssuerAndSignatureMethod);
        sb.append(")");
        return sb.toString();
    }
}
