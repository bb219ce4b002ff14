// Stand-in for the app's account server: a small loopback server that signs users in with
// e-mailed six-digit codes (kept in an outbox instead of being mailed) and hands out session tokens.
package servers;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Account server under {@code /api/account}: sign-in codes, sessions and account deletion. */
public final class AccountServer extends LoopbackServer {
    /** How long a sign-in code stays valid. */
    private static final long CODE_MILLIS = 10 * 60 * 1000L;

    /** An outstanding sign-in code. */
    private record PendingCode(String code, long expiresAt) {
    }

    /** Outstanding codes by lower-cased e-mail. */
    private final Map<String, PendingCode> codes = new ConcurrentHashMap<>();
    /** The last code "sent" to each lower-cased e-mail. */
    private final Map<String, String> outbox = new ConcurrentHashMap<>();
    /** User ids by lower-cased e-mail. */
    private final Map<String, String> users = new ConcurrentHashMap<>();
    /** Session token to lower-cased e-mail of its user. */
    private final Map<String, String> sessions = new ConcurrentHashMap<>();


    /** Makes a server with no users; call {@link #start} to serve. */
    public AccountServer() {
    }

    /** The last code sent to this e-mail, or null if none was. */
    public String lastCode(String email) {
        return outbox.get(StubHttp.emailKey(email));
    }

    /** Whether a user with this e-mail exists. */
    public boolean hasUser(String email) {
        return users.containsKey(StubHttp.emailKey(email));
    }

    /** Dispatches on method and path. */
    @Override
    protected void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath();
        switch (method + " " + path) {
            case "POST /api/account/code" -> requestCode(ex);
            case "POST /api/account/session" -> createSession(ex);
            case "DELETE /api/account/session" -> deleteSession(ex);
            case "DELETE /api/account" -> deleteAccount(ex);
            default -> error(ex, 404, "not_found");
        }
    }

    /** POST /api/account/code: issues a new code for the e-mail and puts it in the outbox. */
    private void requestCode(HttpExchange ex) throws IOException {
        String email = StubHttp.jsonField(StubHttp.readBody(ex), "email");
        if (email == null || !email.contains("@")) {
            error(ex, 422, "invalid_email");
            return;
        }
        String code = StubHttp.randomDigits(6);
        codes.put(StubHttp.emailKey(email), new PendingCode(code, System.currentTimeMillis() + CODE_MILLIS));
        outbox.put(StubHttp.emailKey(email), code);
        System.out.println("code for " + email + ": " + code);
        StubHttp.sendJson(ex, 200, "{}");
    }

    /** POST /api/account/session: trades a right code for a session token. */
    private void createSession(HttpExchange ex) throws IOException {
        String body = StubHttp.readBody(ex);
        String email = StubHttp.emailKey(StubHttp.jsonField(body, "email"));
        PendingCode pending = codes.get(email);
        if (pending == null) {
            error(ex, 404, "user_not_found");
            return;
        }
        if (System.currentTimeMillis() >= pending.expiresAt() || !pending.code().equals(StubHttp.jsonField(body, "code"))
                || !codes.remove(email, pending)) {
            error(ex, 422, "invalid_code");
            return;
        }
        String userId = users.computeIfAbsent(email, e -> UUID.randomUUID().toString());
        String token = StubHttp.randomToken(32);
        sessions.put(token, email);
        StubHttp.sendJson(ex, 200, "{\"token\":" + StubHttp.json(token)
                + ",\"userId\":" + StubHttp.json(userId) + "}");
    }

    /** DELETE /api/account/session: revokes the bearer token. */
    private void deleteSession(HttpExchange ex) throws IOException {
        String token = StubHttp.bearer(ex);
        if (token == null || sessions.remove(token) == null) {
            error(ex, 401, "unauthorized");
            return;
        }
        StubHttp.send(ex, 204, null, null);
    }

    /** DELETE /api/account: deletes the bearer token's user and all of its sessions. */
    private void deleteAccount(HttpExchange ex) throws IOException {
        String token = StubHttp.bearer(ex);
        String email = token == null ? null : sessions.get(token);
        if (email == null) {
            error(ex, 401, "unauthorized");
            return;
        }
        users.remove(email);
        sessions.values().removeIf(email::equals);
        StubHttp.send(ex, 204, null, null);
    }

    /** Sends {@code {"error":{"code":..}}} with the given status. */
    private static void error(HttpExchange ex, int status, String code) throws IOException {
        StubHttp.sendJson(ex, status, "{\"error\":{\"code\":" + StubHttp.json(code) + "}}");
    }


    /** Runs the server: {@code [port]}, 8781 by default. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8781;
        AccountServer s = new AccountServer();
        s.start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println(s.url());
        Thread.currentThread().join();
    }
}
