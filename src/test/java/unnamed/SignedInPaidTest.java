package unnamed;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import servers.ReferenceServer;

/**
 * Base of the tests that start signed in as Emmy with a paid plan against a fresh reference
 * server, which stops after each test.
 */
public abstract class SignedInPaidTest {
    static final String EMAIL = "emmy@example.org";

    ReferenceServer server;

    @Before
    public void signIn() throws Exception {
        server = AppDriver.startSignedIn(EMAIL, "rings", "Emmy", "Noether");
        AppDriver.setPaid(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Adds "Ideal Theory" (1921) with the file ideal.pdf to the server's library; gives its id. */
    String addIdealTheory(byte[] pdf) throws Exception {
        String id = server.addDocument(EMAIL, "{\"title\":\"Ideal Theory\",\"year\":1921}");
        server.addFile(EMAIL, id, "ideal.pdf", pdf);
        return id;
    }
}
