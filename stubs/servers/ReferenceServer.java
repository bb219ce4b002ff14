// Stand-in for the reference server's OAuth sign-in and profile endpoints: a small loopback server
// that keeps its own users, codes and tokens.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * OAuth 2 authorization-code server (sign-in page, consent page, token endpoint) with a
 * {@code /profiles/me} endpoint, all state kept in memory.
 */
public final class ReferenceServer extends LoopbackServer {
    /** How long an authorization code stays valid. */
    private static final long CODE_MILLIS = 10 * 60 * 1000L;

    /** A registered user. */
    private record User(String id, String email, String password, String firstName, String lastName) {
    }

    /** An issued authorization code, bound to a user and a redirect URI. */
    private record AuthCode(String userId, String redirectUri, long expiresAt, AtomicBoolean used) {
    }

    /** An issued access token. */
    private record AccessToken(String userId, long expiresAt) {
    }

    /** Users by lower-cased e-mail. */
    private final Map<String, User> usersByEmail = new ConcurrentHashMap<>();
    /** Users by id. */
    private final Map<String, User> usersById = new ConcurrentHashMap<>();
    /** Session cookie value to user id. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Authorization codes by code. */
    private final Map<String, AuthCode> codes = new ConcurrentHashMap<>();
    /** Access tokens by token. */
    private final Map<String, AccessToken> accessTokens = new ConcurrentHashMap<>();
    /** Refresh token to user id. */
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    /** Lifetime in seconds of access tokens issued from now on (the {@code expires_in} value). */
    public volatile long accessTokenSeconds = 3600;


    /** Makes a server with no users; call {@link #start} to serve. */
    public ReferenceServer() {
    }

    /** Adds a user and returns its new id (a UUID string). */
    public String addUser(String email, String password, String firstName, String lastName) {
        User user = new User(UUID.randomUUID().toString(), email, password, firstName, lastName);
        usersByEmail.put(key(email), user);
        usersById.put(user.id(), user);
        return user.id();
    }

    /** Drops every access and refresh token of the user with this e-mail. */
    public void revokeTokens(String email) {
        User user = usersByEmail.get(key(email));
        if (user == null) {
            return;
        }
        accessTokens.values().removeIf(t -> t.userId().equals(user.id()));
        refreshTokens.values().removeIf(id -> id.equals(user.id()));
    }

    /** Dispatches on method and path. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        switch (method + " " + path) {
            case "GET /oauth/authorize" -> authorizePage(ex);
            case "POST /oauth/authorize" -> authorizeDecision(ex);
            case "GET /sign/in" -> signInPage(ex);
            case "POST /sign/in" -> signIn(ex);
            case "POST /oauth/token" -> token(ex);
            case "GET /profiles/me" -> profile(ex);
            default -> StubHttp.sendText(ex, 404, "not found");
        }
    }

    /** GET /oauth/authorize: sends to sign-in without a session, else shows the consent page. */
    private void authorizePage(HttpExchange ex) throws IOException {
        Map<String, String> q = StubHttp.query(ex);
        if (sessionUser(ex) == null) {
            String raw = ex.getRequestURI().getRawPath();
            String query = ex.getRequestURI().getRawQuery();
            redirectToSignIn(ex, query == null ? raw : raw + "?" + query);
            return;
        }
        String redirectUri = q.get("redirect_uri");
        if (!"code".equals(q.get("response_type"))) {
            StubHttp.sendText(ex, 400, "unsupported response_type");
            return;
        }
        if (redirectUri == null || redirectUri.isEmpty()) {
            StubHttp.sendText(ex, 400, "missing redirect_uri");
            return;
        }
        String state = q.getOrDefault("state", "");
        String client = q.getOrDefault("client_id", "The app");
        String html = "<!DOCTYPE html><html><head><title>Allow access</title></head><body>"
                + "<h1>Allow access</h1>"
                + "<p>" + StubHttp.html(client.isEmpty() ? "The app" : client)
                + " asks for access to your library.</p>"
                + "<form method=\"post\" action=\"/oauth/authorize\">"
                + "<input type=\"hidden\" name=\"redirect_uri\" value=\"" + StubHttp.html(redirectUri) + "\">"
                + "<input type=\"hidden\" name=\"state\" value=\"" + StubHttp.html(state) + "\">"
                + "<button type=\"submit\" name=\"decision\" value=\"allow\">Allow</button> "
                + "<button type=\"submit\" name=\"decision\" value=\"deny\">Deny</button>"
                + "</form></body></html>";
        StubHttp.sendHtml(ex, 200, html);
    }

    /** POST /oauth/authorize: issues a code on allow, reports access_denied on deny. */
    private void authorizeDecision(HttpExchange ex) throws IOException {
        Map<String, String> form = StubHttp.parseForm(StubHttp.readBody(ex));
        String redirectUri = form.get("redirect_uri");
        String state = form.get("state");
        User user = sessionUser(ex);
        if (user == null) {
            String next = "/oauth/authorize?response_type=code&redirect_uri="
                    + StubHttp.encode(redirectUri == null ? "" : redirectUri)
                    + (state == null || state.isEmpty() ? "" : "&state=" + StubHttp.encode(state));
            redirectToSignIn(ex, next);
            return;
        }
        if (redirectUri == null || redirectUri.isEmpty()) {
            StubHttp.sendText(ex, 400, "missing redirect_uri");
            return;
        }
        String params;
        if ("allow".equals(form.get("decision"))) {
            String code = StubHttp.randomToken(24);
            codes.put(code, new AuthCode(user.id(), redirectUri,
                    System.currentTimeMillis() + CODE_MILLIS, new AtomicBoolean()));
            params = "code=" + StubHttp.encode(code);
        } else {
            params = "error=access_denied";
        }
        if (state != null && !state.isEmpty()) {
            params += "&state=" + StubHttp.encode(state);
        }
        StubHttp.redirect(ex, redirectUri + (redirectUri.contains("?") ? "&" : "?") + params);
    }

    /** GET /sign/in: the sign-in form. */
    private void signInPage(HttpExchange ex) throws IOException {
        StubHttp.sendHtml(ex, 200, signInForm(StubHttp.query(ex).get("next"), null));
    }

    /** POST /sign/in: checks the credentials and starts a session. */
    private void signIn(HttpExchange ex) throws IOException {
        Map<String, String> form = StubHttp.parseForm(StubHttp.readBody(ex));
        String email = form.getOrDefault("email", "");
        String password = form.getOrDefault("password", "");
        String next = form.get("next");
        User user = usersByEmail.get(key(email));
        if (user == null || !user.password().equals(password)) {
            StubHttp.sendHtml(ex, 401, signInForm(next, "Wrong e-mail or password"));
            return;
        }
        String sid = StubHttp.randomToken(24);
        sessions.put(sid, user.id());
        ex.getResponseHeaders().add("Set-Cookie", "sid=" + sid + "; Path=/; HttpOnly");
        StubHttp.redirect(ex, isLocalPath(next) ? next : "/");
    }

    /** The sign-in page, with an optional error message. */
    private static String signInForm(String next, String error) {
        return "<!DOCTYPE html><html><head><title>Sign in</title></head><body>"
                + "<h1>Sign in</h1>"
                + (error == null ? "" : "<p class=\"error\">" + StubHttp.html(error) + "</p>")
                + "<form method=\"post\" action=\"/sign/in\">"
                + "<label>E-mail <input type=\"email\" name=\"email\"></label><br>"
                + "<label>Password <input type=\"password\" name=\"password\"></label><br>"
                + "<input type=\"hidden\" name=\"next\" value=\"" + StubHttp.html(next) + "\">"
                + "<button type=\"submit\">Sign in</button>"
                + "</form></body></html>";
    }

    /** POST /oauth/token: the authorization_code and refresh_token grants. */
    private void token(HttpExchange ex) throws IOException {
        Map<String, String> form = StubHttp.parseForm(StubHttp.readBody(ex));
        String grant = form.get("grant_type");
        if ("authorization_code".equals(grant)) {
            String code = form.get("code");
            AuthCode c = code == null ? null : codes.get(code);
            if (c == null || System.currentTimeMillis() >= c.expiresAt()
                    || !c.redirectUri().equals(form.get("redirect_uri"))
                    || !c.used().compareAndSet(false, true)) {
                StubHttp.sendJson(ex, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            codes.remove(code);
            sendTokens(ex, c.userId());
        } else if ("refresh_token".equals(grant)) {
            String refresh = form.get("refresh_token");
            String userId = refresh == null ? null : refreshTokens.remove(refresh);
            if (userId == null) {
                StubHttp.sendJson(ex, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            sendTokens(ex, userId);
        } else {
            StubHttp.sendJson(ex, 400, "{\"error\":\"unsupported_grant_type\"}");
        }
    }

    /** Issues a new access and refresh token for the user and sends them. */
    private void sendTokens(HttpExchange ex, String userId) throws IOException {
        long seconds = accessTokenSeconds;
        String access = StubHttp.randomToken(32);
        String refresh = StubHttp.randomToken(32);
        accessTokens.put(access, new AccessToken(userId, System.currentTimeMillis() + seconds * 1000L));
        refreshTokens.put(refresh, userId);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        StubHttp.sendJson(ex, 200, "{\"access_token\":" + StubHttp.json(access)
                + ",\"token_type\":\"bearer\",\"expires_in\":" + seconds
                + ",\"refresh_token\":" + StubHttp.json(refresh)
                + ",\"scope\":\"all\"}");
    }

    /** GET /profiles/me: the profile of the bearer token's user. */
    private void profile(HttpExchange ex) throws IOException {
        User user = tokenUser(ex);
        if (user == null) {
            StubHttp.sendJson(ex, 401, "{\"message\":\"invalid or expired token\"}");
            return;
        }
        StubHttp.send(ex, 200, "application/vnd.mendeley-profiles.1+json",
                "{\"id\":" + StubHttp.json(user.id())
                        + ",\"first_name\":" + StubHttp.json(user.firstName())
                        + ",\"last_name\":" + StubHttp.json(user.lastName())
                        + ",\"display_name\":" + StubHttp.json(user.firstName() + " " + user.lastName())
                        + ",\"email\":" + StubHttp.json(user.email()) + "}");
    }

    /** The user of a known, unexpired bearer token, or null. */
    private User tokenUser(HttpExchange ex) {
        String token = StubHttp.bearer(ex);
        AccessToken t = token == null ? null : accessTokens.get(token);
        if (t == null || System.currentTimeMillis() >= t.expiresAt()) {
            return null;
        }
        return usersById.get(t.userId());
    }

    /** The user of the request's {@code sid} session cookie, or null. */
    private User sessionUser(HttpExchange ex) {
        String sid = StubHttp.cookie(ex, "sid");
        String userId = sid == null ? null : sessions.get(sid);
        return userId == null ? null : usersById.get(userId);
    }

    /** Redirects to the sign-in page, coming back to {@code next} afterwards. */
    private static void redirectToSignIn(HttpExchange ex, String next) throws IOException {
        StubHttp.redirect(ex, "/sign/in?next=" + StubHttp.encode(next));
    }

    /** Whether {@code next} is a path on this server (not another host). */
    private static boolean isLocalPath(String next) {
        return next != null && next.startsWith("/") && !next.startsWith("//") && !next.startsWith("/\\");
    }

    /** The map key for an e-mail address. */
    private static String key(String email) {
        return email == null ? "" : email.trim().toLowerCase(Locale.ROOT);
    }

    /**
     * Runs the server: {@code [port] [--user email:password:First:Last]...}; the port defaults
     * to 8780 and, without users, one demo user is added.
     */
    public static void main(String[] args) throws Exception {
        int port = 8780;
        ReferenceServer s = new ReferenceServer();
        boolean anyUser = false;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--user") && i + 1 < args.length) {
                String[] p = args[++i].split(":");
                if (p.length < 4) {
                    System.err.println("ignored --user " + args[i] + " (want email:password:First:Last)");
                    continue;
                }
                String password = String.join(":", java.util.Arrays.copyOfRange(p, 1, p.length - 2));
                s.addUser(p[0], password, p[p.length - 2], p[p.length - 1]);
                anyUser = true;
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        if (!anyUser) {
            s.addUser("reader@example.org", "reader", "Ada", "Reader");
            System.out.println("user: reader@example.org  password: reader");
        }
        s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
