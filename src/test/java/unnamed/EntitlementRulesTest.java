/*
 * Checks how EntitlementApi reads each kind of server answer, using a loopback server whose status
 * and body the test swaps between calls. A full answer is read through query into an
 * AccountSnapshot with its default values. The failures are then read through claimTrial and its
 * thrown Failure: a bad serverTime, 401, a 422 without an error code, a 409 with one and a plain
 * 503.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bradania.mendeley.billing.EntitlementApi;
import com.bradania.mendeley.billing.EntitlementServer;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import servers.LoopbackServer;

/**
 * How the entitlement client reads the server's answers: an answer without pro or cache owns
 * nothing and caches for a day with 30 days' grace; one without a server time is malformed; 401 is
 * unauthorized; an error code is a refusal; a 422 without one is malformed, other statuses stay
 * plain HTTP failures.
 */
@RunWith(RobolectricTestRunner.class)
public class EntitlementRulesTest {
    /**
     * Both fields are volatile because the server's handler thread reads them while the test
     * thread sets them.
     */
    private volatile int status;
    private volatile String body;

    @Test
    public void answersAreReadByTheirRules() throws Exception {
        // Every request is answered with whatever status and body answer() last set, sent as JSON.
        LoopbackServer server = new LoopbackServer() {
            @Override
            protected void handle(HttpExchange ex) throws IOException {
                byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
                ex.getResponseHeaders().set("Content-Type", "application/json");
                // The length given is the UTF-8 byte count, which is what the body stream
                // receives.
                ex.sendResponseHeaders(status, bytes.length);
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(bytes);
                }
            }
        };
        server.start(0);
        // The prefs are set here, before the server URL is written to them.
        AppSettings.prefs = RuntimeEnvironment.getApplication().getSharedPreferences("bradania-prefs", 0);
        AppSettings.prefs.edit().putString("entitlementServerUrl", server.url()).commit();
        try {
            EntitlementApi api = new EntitlementApi();
            answer(200, "{\"userId\":\"u1\",\"serverTime\":\"2024-05-01T00:00:00Z\",\"trial\":{\"startedAt\":\"2024-04-30T00:00:00Z\"}}");
            AccountSnapshot snapshot = (AccountSnapshot) AppDriver.await(c -> api.query("id-token", c));
            assertFalse(snapshot.proOwned);
            assertNull(snapshot.proSource);
            // The trial start is read as epoch milliseconds; the answer has no pro or cache, so it
            // owns nothing, caches 86400 seconds and allows 30 days of offline grace.
            assertEquals(1714435200000L, (long) snapshot.trialStartedAtMillis);
            assertEquals(86400L, snapshot.cacheTtlSeconds);
            assertEquals(30L * 86400L, snapshot.offlineGraceSeconds);

            // A serverTime that does not parse makes the whole answer Malformed, although pro is
            // owned.
            answer(200, "{\"userId\":\"u1\",\"serverTime\":\"yesterday\",\"pro\":{\"owned\":true}}");
            assertSame(EntitlementServer.Failure.Malformed.INSTANCE, failure(api));
            answer(401, "{\"error\":{\"code\":\"expired\"}}");
            assertSame(EntitlementServer.Failure.Unauthorized.INSTANCE, failure(api));
            // 422 with no error code is Malformed; 409 with one is Rejected carrying that code;
            // 503 with a non-JSON body stays an Http failure with the status.
            answer(422, "{}");
            assertSame(EntitlementServer.Failure.Malformed.INSTANCE, failure(api));
            answer(409, "{\"error\":{\"code\":\"trial_used\"}}");
            assertEquals("trial_used", ((EntitlementServer.Failure.Rejected) failure(api)).getCode());
            answer(503, "busy");
            assertEquals(503, ((EntitlementServer.Failure.Http) failure(api)).getStatus());
        } finally {
            server.stop();
        }
    }

    /**
     * Each call is awaited before the next answer is set, so every request sees the answer meant
     * for it.
     */
    private void answer(int status, String body) {
        this.status = status;
        this.body = body;
    }

    /**
     * Calls claimTrial and returns the Failure it throws; other exceptions propagate, and a call
     * that succeeds fails the test.
     */
    private static Exception failure(EntitlementApi api) throws Exception {
        try {
            AppDriver.await(c -> api.claimTrial("id-token", null, c));
        } catch (EntitlementServer.Failure e) {
            return e;
        }
        throw new AssertionError("the answer is refused");
    }
}
