package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Locale;
import java.util.Map;

import kotlin.text.Regex;

/**
 * The credentials side of a WebDAV client: which URLs may carry the account's credentials (those
 * of the configured server), and the Authorization header each request gets, Digest once a Digest
 * challenge was answered, Basic once a Basic challenge asked for it.
 */
public final class Authenticator {
    /** Finds the nonce="..." parameter of a Digest Authorization header; group 1 is its value. */
    public static final Regex PARAM_PATTERN = new Regex("(?i)\\bnonce=\"((?:[^\"\\\\]|\\\\.)*)\"");

    private static final SecureRandom RANDOM = new SecureRandom();

    public final WebDavCredentials credentials;
    /** The configured server; only its scheme, host and port may receive credentials. */
    public final HttpUrl base;
    /** The request count of each Digest nonce, by nonce. */
    public final LruCache nonceCounts;
    /** The Digest challenge answered on every request until a new one replaces it; null for none. */
    public DigestCredential cachedCredentials;
    /** Set once a Basic challenge was accepted; Basic is then sent when no Digest is cached. */
    public boolean basicFallback;

    public Authenticator(WebDavCredentials credentials, HttpUrl base, LruCache nonceCounts) {
        this.credentials = credentials;
        this.base = base;
        this.nonceCounts = nonceCounts;
    }

    /** Whether url is on the configured server: same scheme, host and port. */
    public boolean isAllowed(HttpUrl url) {
        return url.scheme.equals(base.scheme) && url.host.equalsIgnoreCase(base.host)
                && url.url.port() == base.url.port();
    }

    /**
     * The request with the Authorization header the current state calls for; unchanged when no
     * challenge was answered yet or the URL is off the configured server.
     */
    public synchronized Request authenticate(Request request) {
        if (!isAllowed(request.url)) {
            return request;
        }
        String authorization;
        if (cachedCredentials != null) {
            authorization = digestHeader(cachedCredentials, request);
        } else if (basicFallback) {
            String pair = credentials.user() + ":" + credentials.password();
            authorization = "Basic " + Base64.getEncoder().encodeToString(pair.getBytes(StandardCharsets.UTF_8));
        } else {
            return request;
        }
        RequestBuilder builder = request.newBuilder();
        builder.builder.header("Authorization", authorization);
        return new Request(builder);
    }

    /** Whether a Digest challenge can be answered: MD5 or SHA-256 (plain or -sess), qop absent or auth. */
    public static boolean isUsableDigest(Challenge challenge) {
        String algorithm = challenge.params.get("algorithm");
        if (algorithm != null && hashName(algorithm) == null) {
            return false;
        }
        String qop = challenge.params.get("qop");
        if (qop == null) {
            return true;
        }
        for (String option : qop.split(",")) {
            if (option.trim().equalsIgnoreCase("auth")) {
                return true;
            }
        }
        return false;
    }

    /** The state for answering challenge; its nonce must be present. */
    public static DigestCredential digestCredential(Challenge challenge) {
        Map<String, String> params = challenge.params;
        String qop = params.get("qop");
        return new DigestCredential(params.get("realm") == null ? "" : params.get("realm"), params.get("nonce"),
                params.get("opaque"), params.get("algorithm"), qop != null);
    }

    private String digestHeader(DigestCredential digest, Request request) {
        String algorithm = digest.algorithm == null ? "MD5" : digest.algorithm;
        String hash = hashName(algorithm);
        String uri = request.url.url.encodedPath()
                + (request.url.url.encodedQuery() != null ? "?" + request.url.url.encodedQuery() : "");
        String cnonce = Long.toHexString(RANDOM.nextLong());
        int count;
        synchronized (nonceCounts) {
            Integer previous = (Integer) nonceCounts.get(digest.nonce);
            count = previous == null ? 1 : previous + 1;
            nonceCounts.put(digest.nonce, count);
        }
        String nc = String.format(Locale.ROOT, "%08x", count);
        String ha1 = hex(hash, credentials.user() + ":" + digest.realm + ":" + credentials.password());
        if (algorithm.toLowerCase(Locale.ROOT).endsWith("-sess")) {
            ha1 = hex(hash, ha1 + ":" + digest.nonce + ":" + cnonce);
        }
        String ha2 = hex(hash, request.method + ":" + uri);
        String response = digest.qopAuth
                ? hex(hash, ha1 + ":" + digest.nonce + ":" + nc + ":" + cnonce + ":auth:" + ha2)
                : hex(hash, ha1 + ":" + digest.nonce + ":" + ha2);
        StringBuilder header = new StringBuilder("Digest ");
        header.append("username=\"").append(quote(credentials.user())).append("\", realm=\"").append(quote(digest.realm))
                .append("\", nonce=\"").append(quote(digest.nonce)).append("\", uri=\"").append(quote(uri))
                .append("\", response=\"").append(response).append("\", algorithm=").append(algorithm);
        if (digest.qopAuth) {
            header.append(", qop=auth, nc=").append(nc).append(", cnonce=\"").append(cnonce).append('"');
        }
        if (digest.opaque != null) {
            header.append(", opaque=\"").append(quote(digest.opaque)).append('"');
        }
        return header.toString();
    }

    /** The MessageDigest name of a Digest algorithm, or null when it is not supported. */
    private static String hashName(String algorithm) {
        String name = algorithm.toUpperCase(Locale.ROOT);
        if (name.endsWith("-SESS")) {
            name = name.substring(0, name.length() - 5);
        }
        if (name.equals("MD5")) {
            return "MD5";
        }
        return name.equals("SHA-256") ? "SHA-256" : null;
    }

    private static String hex(String hash, String text) {
        try {
            byte[] digest = MessageDigest.getInstance(hash).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (byte b : digest) {
                out.append(String.format(Locale.ROOT, "%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String quote(String value) {
        return value.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    /** The parameters of an answered Digest challenge. */
    public static final class DigestCredential {
        public final String realm;
        public final String nonce;
        public final String opaque;
        public final String algorithm;
        /** Whether the challenge offered qop=auth. */
        public final boolean qopAuth;

        public DigestCredential(String realm, String nonce, String opaque, String algorithm, boolean qopAuth) {
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
            this.algorithm = algorithm;
            this.qopAuth = qopAuth;
        }
    }
}
