/*
 * Exercises AccountStore.request against a local JDK HttpServer. The server answers each request
 * from a queue of scripted status and Retry-After pairs and falls back to 200 once the queue is
 * empty. send() queues one scripted answer, resets the counter, makes one call and returns the
 * number of requests the server saw. A result of 2 means one retry that got the default 200. A
 * result of -1 means the call threw MendeleyApiException after a single request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bradania.mendeley.mendeley.MendeleyApiException;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Map;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reference server's requests retry as the sync expects: a 429 after its Retry-After, a 500 only
 * for an idempotent method, a 503 only when its Retry-After is short; anything else is an error at
 * once.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestRetryTest {
    private HttpServer server;
    /**
     * Each entry is {status, Retry-After seconds}, and a negative second value sends no
     * Retry-After header.
     */
    private final Deque<int[]> answers = new ArrayDeque<>();
    private int requests;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, and send() reads it back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests++;
            // Once the scripted answers run out, every request gets 200 with no header, and that
            // is the answer a retry receives.
            int[] answer = answers.isEmpty() ? new int[] {200, -1} : answers.poll();
            if (answer[1] >= 0) {
                exchange.getResponseHeaders().add("Retry-After", String.valueOf(answer[1]));
            }
            // A length of -1 sends the response with no body.
            exchange.sendResponseHeaders(answer[0], -1);
            exchange.close();
        });
        server.start();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void retriesByStatusAndMethod() throws Exception {
        assertEquals(2, send("GET", new int[] {429, 1}));
        assertEquals(2, send("GET", new int[] {500, -1}));
        assertEquals(-1, send("POST", new int[] {500, -1}));
        assertEquals(2, send("PUT", new int[] {503, 1}));
        // A 503 asking for 9 seconds ends in an error after one request, unlike the 1-second 503
        // above, which is retried.
        assertEquals(-1, send("GET", new int[] {503, 9}));
        assertEquals(-1, send("GET", new int[] {404, -1}));
    }

    /** The requests the server saw for one call whose first answer is first; -1 when the call failed after one. */
    private int send(String method, int[] first) throws Exception {
        answers.clear();
        answers.add(first);
        requests = 0;
        AccountStore store = new AccountStore(RuntimeEnvironment.getApplication(), null);
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/documents";
        try {
            ((HttpResponse) AppDriver.await(continuation -> store.request(method, url, "application/json",
                    "application/json", method.equals("GET") ? null : new byte[0], Map.of(), "token", continuation))).close();
            return requests;
        } catch (MendeleyApiException e) {
            // A failed call must have sent exactly one request. A failure after retries would mean
            // a status was retried when it should have ended the call at once.
            if (requests != 1) {
                fail(method + " " + first[0] + " was sent " + requests + " times");
            }
            return -1;
        }
    }
}
