/*
 * Runs every request of a WebDavClient through its authenticator, answers HTTP 401 challenges and
 * follows redirects itself, because the HTTP client is built with redirect following turned off.
 * Each hop first refuses a non-https URL unless HostRules.isPrivateLan accepts its host. It then
 * sends the authenticated request and retries up to twice on 401 with Digest or Basic credentials.
 * The retry decision reads and writes the authenticator's cachedCredentials and basicFallback
 * while holding the authenticator's lock, which every call on the same client shares. Any
 * exception, checked or not, leaves intercept unwrapped through sneakyThrow.
 */
package com.bradania.mendeley.webdav;

import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Pattern;

import unnamed.Authenticator;
import unnamed.Chain;
import unnamed.Challenge;
import unnamed.HostRules;
import unnamed.HttpResponse;
import unnamed.HttpUrl;
import unnamed.HttpUrlBuilder;
import unnamed.IntParser;
import unnamed.Interceptor;
import kotlin.text.MatchResult;
import unnamed.NoRedirectTag;
import unnamed.ObjectEquality;
import unnamed.Request;
import unnamed.RequestBuilder;
import unnamed.ResponseHeaders;

public final class AuthInterceptor implements Interceptor {
    public final WebDavClient client;

    public AuthInterceptor(WebDavClient client) {
        this.client = client;
    }

    @Override
    public final HttpResponse intercept(Chain chain) {
        try {
            Request original = chain.request;

            // Redirects are followed unless the request carries a NoRedirectTag.
            Class tagClass = NoRedirectTag.class;
            // The cast yields null when the tags map has no NoRedirectTag entry, so redirects are
            // followed by default.
            boolean followRedirects = tagClass.cast(((Map) original.tags).get(tagClass)) == null;
            Request sent = original;
            HttpResponse response;
            // Counts redirects followed; once it reaches five, the next redirect response goes
            // back to the caller as is, so a request makes at most six hops.
            int hops = 0;
            while (true) {
                // Cleartext is only allowed for local hosts.
                HttpUrl sentUrl = (HttpUrl) sent.url;
                // Checked on every hop, so a redirect from https to a plain http public host is
                // refused as well.
                if (!"https".equals(sentUrl.scheme) && !HostRules.isPrivateLan(sentUrl.host)) {
                    throw new WebDavClient$Refused(new WebDavError.Tls(TlsFailure.CLEARTEXT));
                }

                // Each hop, including one reached by a redirect, is passed through authenticate
                // again before it is sent.
                Request attempt = client.authenticator.authenticate(sent);
                response = chain.proceed(attempt);
                int retries = 0;

                Authenticator authenticator;
                Request retriedRequest;
                // Answer up to two 401 challenges with fresh credentials.
                for (; response.code == 401 && retries < 2; attempt = retriedRequest) {
                    authenticator = client.authenticator;
                    // Holding the authenticator's lock keeps concurrent calls from interleaving
                    // their changes to its cached credentials and fallback flag.
                    synchronized (authenticator) {
                        if (!authenticator.isAllowed((HttpUrl) response.request.url)) {
                            retriedRequest = null;
                        } else {
                            String authorization = ((ResponseHeaders) attempt.headers).get("Authorization");
                            List challenges = response.challenges();

                            Challenge digestChallenge = null;
                            // Only the first Digest challenge that isUsableDigest accepts is used,
                            // and a usable Digest challenge is always preferred over Basic.
                            for (Object obj : challenges) {
                                Challenge challenge = (Challenge) obj;
                                if (challenge.scheme.equalsIgnoreCase("Digest") && Authenticator.isUsableDigest(challenge)) {
                                    digestChallenge = challenge;
                                    break;
                                }
                            }

                            if (digestChallenge != null) {
                                Challenge challenge = digestChallenge;
                                Object nonce = challenge.params.get("nonce");
                                Objects.requireNonNull(nonce);
                                String nonceValue = (String) nonce;
                                boolean isStale = IntParser.stringEquals((String) challenge.params.get("stale"), "true");

                                boolean hasDigest = authorization != null
                                        && IntParser.startsWithIgnoreCase(authorization, "Digest ", true);

                                boolean shouldRetry = !hasDigest;

                                if (hasDigest) {
                                    String cnonce = null;
                                    // Group 1 of the first PARAM_PATTERN match in the rejected
                                    // header is unescaped, so each backslash-escaped character,
                                    // such as an escaped quote, is kept as the character alone.
                                    MatchResult match = Authenticator.PARAM_PATTERN.find(authorization, 0);
                                    String rawValue;
                                    if (match != null && (rawValue = (String) match.getGroupValues().get(1)) != null) {
                                        Pattern re = Pattern.compile("\\\\(.)");
                                        cnonce = re.matcher(rawValue).replaceAll("$1");
                                    }
                                    // A retry happens only when that value differs from the
                                    // server's new nonce or the server marks it stale; for
                                    // example, a rejected header whose value equals the nonce,
                                    // with no stale=true, ends the loop and the 401 is returned.
                                    shouldRetry = !ObjectEquality.areEqual(cnonce, nonceValue) || isStale;
                                }

                                if (shouldRetry) {
                                    authenticator.cachedCredentials = Authenticator.digestCredential(challenge);
                                    retriedRequest = authenticator.authenticate(attempt);
                                } else {
                                    retriedRequest = null;
                                }
                            } else {
                                // Basic is tried only when the server offers it and the rejected
                                // request did not already carry Basic credentials; the cached
                                // credential is cleared and basicFallback set before
                                // authenticating again.
                                boolean hasBasic = false;
                                for (Object obj : challenges) {
                                    if (((Challenge) obj).scheme.equalsIgnoreCase("Basic")) {
                                        hasBasic = true;
                                        break;
                                    }
                                }

                                if (hasBasic && (authorization == null
                                        || !IntParser.startsWithIgnoreCase(authorization, "Basic ", true))) {
                                    authenticator.cachedCredentials = null;
                                    authenticator.basicFallback = true;
                                    retriedRequest = authenticator.authenticate(attempt);
                                } else {
                                    retriedRequest = null;
                                }
                            }
                        }
                    }
                    // A null retry request ends the loop, and the last 401 goes on to the redirect
                    // check and back to the caller.
                    if (retriedRequest == null) {
                        break;
                    }

                    // The rejected response is closed before the next call, so its body is not
                    // left open.
                    response.close();
                    response = chain.proceed(retriedRequest);
                    ++retries;
                }

                if (response.code != 401) {
                    client.authenticator.isAllowed((HttpUrl) attempt.url);
                }

                int code = response.code;
                // Follow at most five redirects.
                if (followRedirects && WebDavClient.redirectCodes.contains(code) && hops < 5) {
                    // A redirect without a Location, or with one that cannot be resolved against
                    // the URL of the request that received it, is returned unchanged instead of
                    // being followed.
                    String location = HttpResponse.header(response, "Location");
                    if (location == null) {
                        return response;
                    }

                    HttpUrl httpUrl = (HttpUrl) response.request.url;
                    HttpUrlBuilder urlBuilder;
                    try {
                        urlBuilder = new HttpUrlBuilder();
                        urlBuilder.parse(httpUrl, location);
                    } catch (IllegalArgumentException e) {
                        urlBuilder = null;
                    }
                    HttpUrl resolved;
                    if (urlBuilder != null) {
                        resolved = urlBuilder.build();
                    } else {
                        resolved = null;
                    }
                    if (resolved == null) {
                        return response;
                    }

                    response.close();
                    RequestBuilder builder = attempt.newBuilder();
                    builder.owner = resolved;
                    // A 303 turns any method but HEAD into a GET with no body; 301, 302, 307 and
                    // 308 keep the attempt's method and body.
                    if (code == 303 && !ObjectEquality.areEqual((String) attempt.method, "HEAD")) {
                        builder.setMethod("GET", null);
                    }

                    sent = new Request(builder);
                    ++hops;
                } else {
                    return response;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
