/*
 * Talks WebDAV to one configured server. The constructor derives two HTTP clients from a shared
 * base client, both routed through an AuthInterceptor that reads this instance's authenticator and
 * handles redirects. buildRequest creates requests only for URLs the authenticator allows,
 * propfind sends a PROPFIND body through such a request on the default dispatcher, and await
 * bridges a queued call into a coroutine. errorFor and networkError turn HTTP statuses and IO
 * exceptions into WebDavError values and record each one in AppLog with the provider label.
 */
package com.bradania.mendeley.webdav;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.security.cert.CertPathValidatorException;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLException;
import javax.net.ssl.SSLPeerUnverifiedException;

import unnamed.AppLog;
import unnamed.Authenticator;
import unnamed.CancellableContinuation;
import unnamed.Challenge;
import unnamed.CharsetConstants;
import unnamed.CollectionHelper;
import unnamed.MultiFunction;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import unnamed.CoroutineBuilders;
import unnamed.CoroutineIntrinsics;
import unnamed.WebDavCredentials;
import unnamed.DefaultDispatcher;
import unnamed.EmptyMaps;
import unnamed.ErrorLog;
import unnamed.HttpCall;
import unnamed.HttpClient;
import unnamed.HttpClientBuilder;
import unnamed.HttpResponse;
import unnamed.HttpUrl;
import kotlin.sequences.SequencesKt;
import unnamed.LruCache;
import unnamed.MediaTypes;
import kotlin.jvm.functions.Function1;
import unnamed.Request;
import unnamed.RequestBodies;
import okhttp3.RequestBody;
import unnamed.RequestBuilder;
import kotlin.Unit;
import unnamed.ResumeHandler;
import unnamed.ScopeCallback;
import unnamed.ServerUrl;
import unnamed.SetFactory;
import unnamed.FormatUtils;
import unnamed.TimeoutUtils;

public final class WebDavClient {
    /**
     * Statuses AuthInterceptor treats as redirects when deciding whether to follow a Location
     * header.
     */
    public static final Set redirectCodes;
    /**
     * Shared by all instances as the starting point for their clients; created with default
     * builder settings in the static initializer.
     */
    public static final HttpClient baseClient;
    public final Authenticator authenticator;
    public final HttpClient client;
    public final ServerUrl config;
    /**
     * Built from client through a derived builder, with read and write timeouts raised from 60 to
     * 120 seconds.
     */
    public final HttpClient slowClient;
    public final String userAgent;

    public WebDavClient(ServerUrl config, WebDavCredentials credentials) {

        // Handed only to the authenticator; each WebDavClient creates its own, so clients never
        // share it.
        LruCache lruCache = new LruCache(16);
        HttpClient httpClient = baseClient;

        this.config = config;
        this.userAgent = "Folioship";

        this.authenticator = new Authenticator(credentials, config.url, lruCache);
        HttpClientBuilder builder = HttpClientBuilder.from(httpClient);

        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, timeUnit);

        builder.readTimeout = TimeoutUtils.checkDuration(60L, timeUnit);
        builder.writeTimeout = TimeoutUtils.checkDuration(60L, timeUnit);

        // The HTTP client neither follows redirects nor retries on its own, so AuthInterceptor
        // alone handles redirects and can repeat its cleartext check and authentication on each
        // hop.
        builder.followRedirects = false;
        builder.retryOnFailure = false;

        // The interceptor holds this instance and reads its authenticator at request time.
        builder.interceptors.add(new AuthInterceptor(this));

        this.client = new HttpClient(builder);

        // Derived from this.client rather than baseClient, so it starts from the settings just
        // made; only the read and write timeouts change.
        HttpClientBuilder slowBuilder = HttpClientBuilder.from(this.client);

        builder = slowBuilder;
        builder.readTimeout = TimeoutUtils.checkDuration(120L, timeUnit);
        builder.writeTimeout = TimeoutUtils.checkDuration(120L, timeUnit);

        this.slowClient = new HttpClient(builder);
    }

    // Suspends until the call completes; cancelling the coroutine cancels the call.
    public static Object await(HttpCall call, Continuation continuation) {
        CancellableContinuation cont = new CancellableContinuation(1, CoroutineIntrinsics.intercepted(continuation));
        cont.initCancellability();
        call.enqueue(new ResumeHandler(cont, 4));
        cont.invokeOnCancellation(cause -> { call.cancel(); return Unit.INSTANCE; });
        return cont.getResult();
    }

    /**
     * Bits in mask stand in for omitted arguments: bit 4 drops body and bit 8 replaces extra with
     * an empty map. propfind passes 16, so both its body and its Depth header are kept. Returns
     * null, after a warning, for any URL the authenticator does not allow.
     */
    public static Request buildRequest(WebDavClient client, String method, HttpUrl url, RequestBody body, Map extra, int mask) {
        if ((mask & 4) != 0) {
            body = null;
        }
        if ((mask & 8) != 0) {
            extra = EmptyMaps.EMPTY;
        }
        Authenticator authenticator = client.authenticator;
        if (!authenticator.isAllowed(url)) {
            ErrorLog.warn("a request off the configured server");
            return null;
        }

        RequestBuilder builder = new RequestBuilder(12);
        builder.owner = url;
        builder.setMethod(method, body);
        builder.addHeader("User-Agent", client.userAgent);

        for (Object entry : extra.entrySet()) {
            Map.Entry header = (Map.Entry) entry;
            builder.addHeader((String) header.getKey(), (String) header.getValue());
        }

        // Only GET requests get Cache-Control: no-cache; other methods receive no Cache-Control
        // header from this method.
        if (method.equals("GET")) {
            builder.addHeader("Cache-Control", "no-cache");
        }

        return new Request(builder);
    }

    /**
     * Special cases come before the status switch: a 401 for a URL the authenticator does not
     * allow becomes a plain BadResponse(401), and a PUT answered with 404 or 409 becomes
     * DirMissing rather than NotFound.
     */
    public final WebDavError errorFor(HttpResponse response, int statusCode) {
        Request request = response.request;
        WebDavError error;

        if (401 == statusCode && !authenticator.isAllowed((HttpUrl) request.url)) {
            error = new WebDavError.BadResponse(401);
        }
        else if ("PUT".equals(request.method) && (404 == statusCode || 409 == statusCode)) {
            error = new WebDavError.DirMissing("dir_missing", null);
        }
        else {
            okhttp3.Headers headers = response.headers;
            List challenges = response.challenges();
            // Whether the server offered a Bearer challenge is passed to the Auth error built for
            // a 401.
            boolean hasBearer = false;
            for (Object challenge : challenges) {
                if (((Challenge) challenge).scheme.equalsIgnoreCase("Bearer")) {
                    hasBearer = true;
                    break;
                }
            }

            // Taken once, as the reference time for a Retry-After date.
            long receivedMs = System.currentTimeMillis();

            switch (statusCode) {
                case 401:
                    error = new WebDavError.Auth(hasBearer);
                    break;
                case 403:
                    error = new WebDavError.Forbidden("forbidden", null);
                    break;
                case 404:
                    error = new WebDavError.NotFound();
                    break;
                case 413:
                    error = new WebDavError.TooLarge();
                    break;
                // A 429 is always RateLimited, even when Retry-After is missing and the delay is
                // null.
                case 429: {
                    Long retryMs = RetryAfterParser.parseRetryAfter(receivedMs, headers.get("Retry-After"));
                    error = new WebDavError.RateLimited(retryMs);
                    break;
                }
                // A 503 counts as rate limiting only when Retry-After parses: a value of 120 gives
                // RateLimited(120000), while a missing header gives BadResponse(503).
                case 503: {
                    Long retryMs = RetryAfterParser.parseRetryAfter(receivedMs, headers.get("Retry-After"));
                    if (retryMs != null) {
                        error = new WebDavError.RateLimited(retryMs.longValue());
                    } else {
                        error = new WebDavError.BadResponse(503);
                    }
                    break;
                }
                case 507:
                    error = new WebDavError.InsufficientStorage("insufficient_storage", null);
                    break;
                default:
                    error = new WebDavError.BadResponse(statusCode);
            }
        }

        // The log line names the resource kind from WebDavResourceKind, not the URL, followed by
        // the provider label and the error code.
        AppLog.record(
            "webdav",
            "HTTP " + statusCode + " " + (String) request.method + " " + WebDavResourceKind.kindOf((HttpUrl) request.url),
            config.provider.label + " · " + error.code
        );
        return error;
    }

    /**
     * Only depth 0 or 1 is accepted; any other value logs a warning and returns null without
     * building a request. The requested properties are joined without separators inside a DAV:
     * prop element and encoded as UTF-8, and the byte count is given as the body length. The
     * request then runs in a DownloadCoroutine on DefaultDispatcher with a ScopeCallback for the
     * URL.
     */
    public final Object propfind(HttpUrl url, int depth, List properties, Continuation callback) {
        if (depth != 0 && depth != 1) {
            ErrorLog.warn("Depth 0 or 1");
            return null;
        }
        else {
            byte[] bytes = FormatUtils.concat("<propfind xmlns='DAV:'><prop>",
                    CollectionHelper.joinToString(properties, "", null, null, new MultiFunction(10), 30),
                    "</prop></propfind>").getBytes(CharsetConstants.UTF_8);

            RequestBody body = RequestBodies.create(bytes.length, MediaTypes.parse("text/xml; charset=utf-8"), bytes);
            Map headers = Collections.singletonMap("Depth", String.valueOf(depth));

            Request request = buildRequest(this, "PROPFIND", url, body, headers, 16);
            ScopeCallback scopeCallback = new ScopeCallback(url, this, 15);

            return CoroutineBuilders.run(DefaultDispatcher.INSTANCE, (Function2<Object, Object, Object>) (scope, continuation) -> new DownloadCoroutine(this, client, request, scopeCallback).run((CoroutineScope) scope, (Continuation) continuation), callback);
        }
    }

    /**
     * Maps an IOException to a WebDavError by type, in order, then logs it with the request method
     * and resource kind. SSLPeerUnverifiedException must be tested before SSLException, which it
     * extends, to give HOSTNAME; UnknownServiceException gives CLEARTEXT.
     */
    public final WebDavError networkError(Request request, IOException error) {
        WebDavError result;

        if (error instanceof UnknownServiceException) {
            result = new WebDavError.Tls(TlsFailure.CLEARTEXT);
        }
        else if (error instanceof SSLPeerUnverifiedException) {
            result = new WebDavError.Tls(TlsFailure.HOSTNAME);
        }
        else if (error instanceof SSLException) {
            // Inspect at most eight links of the cause chain.
            List causes = SequencesKt.toList(SequencesKt.take(SequencesKt.generateSequence((Throwable) error, (Function1<Throwable, Throwable>) Throwable::getCause), 8));

            TlsFailure matched = null;
            for (Object element : causes) {
                Throwable throwable = (Throwable) element;
                // Expired and not-yet-valid certificates both count as EXPIRED, whether thrown
                // directly or as a CertPathValidatorException with that reason; the && binds to
                // the CertPathValidatorException test only.
                if ((throwable instanceof CertificateExpiredException) || (throwable instanceof CertificateNotYetValidException)
                        || (throwable instanceof CertPathValidatorException)
                        && (((CertPathValidatorException) throwable).getReason() == CertPathValidatorException.BasicReason.EXPIRED
                        || ((CertPathValidatorException) throwable).getReason() == CertPathValidatorException.BasicReason.NOT_YET_VALID)) {
                    matched = TlsFailure.EXPIRED;
                    break;
                }
            }

            // This second pass runs only when no expiry was found, so a chain holding both an
            // expired certificate and a path failure gives EXPIRED. Any other certificate or path
            // error gives UNTRUSTED, and an SSLException with neither gives HANDSHAKE.
            if (matched == null) {
                for (Object element : causes) {
                    Throwable cause = (Throwable) element;
                    if ((cause instanceof CertPathValidatorException) || (cause instanceof CertificateException)) {
                        matched = TlsFailure.UNTRUSTED;
                        break;
                    }
                }
            }

            if (matched == null) {
                matched = TlsFailure.HANDSHAKE;
            }

            result = new WebDavError.Tls(matched);
        }
        else if (error instanceof UnknownHostException) {
            result = new WebDavError.Unreachable(UnreachableReason.NO_HOST);
        }
        else {
            // ConnectException and NoRouteToHostException give REFUSED; any other
            // InterruptedIOException, such as a socket timeout, gives TIMEOUT, and everything else
            // gives DROPPED.
            if (!(error instanceof ConnectException) && !(error instanceof NoRouteToHostException)) {
                if (error instanceof InterruptedIOException) {
                    result = new WebDavError.Unreachable(UnreachableReason.TIMEOUT);
                } else {
                    result = new WebDavError.Unreachable(UnreachableReason.DROPPED);
                }
            }
            else {
                result = new WebDavError.Unreachable(UnreachableReason.REFUSED);
            }
        }

        AppLog.record(
            "webdav",
            (String) request.method + " " + WebDavResourceKind.kindOf((HttpUrl) request.url) + " failed",
            config.provider.label + " · " + result.getMessage()
        );
        return result;
    }

    @Override
    public final String toString() {
        return "WebDavClient(" + config + ")";
    }

    static {
        Set codes = SetFactory.setOf(new Integer[] { 301, 302, 303, 307, 308 });
        redirectCodes = codes;

        Integer[] baseCodes = new Integer[3];
        baseCodes[0] = 200;
        baseCodes[1] = 204;
        baseCodes[2] = 404;
        SetFactory.setOf(baseCodes);

        Integer[] putCodes = new Integer[3];
        putCodes[0] = 200;
        putCodes[1] = 201;
        putCodes[2] = 204;
        SetFactory.setOf(putCodes);

        Integer[] headCodes = new Integer[3];
        headCodes[0] = 200;
        headCodes[1] = 204;
        headCodes[2] = 404;
        SetFactory.setOf(headCodes);

        Integer[] deleteCodes = new Integer[4];
        deleteCodes[0] = 200;
        deleteCodes[1] = 201;
        deleteCodes[2] = 204;
        deleteCodes[3] = 405;
        SetFactory.setOf(deleteCodes);

        // A plain client with default builder settings, from which each instance's clients are
        // derived.
        HttpClient base = new HttpClient(new HttpClientBuilder());
        baseClient = base;
    }
}
