package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.bradania.mendeley.ai.OwnKeyClient;
import com.bradania.mendeley.ai.TextGenerationException;
import java.util.List;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * TextGenerationAdapter sends own-key requests past the own-key checks: nothing is sent without
 * a requester, a stored key or consent; a provider's refusal is REFUSED; a reply comes back as is.
 */
@RunWith(RobolectricTestRunner.class)
public class TextGenerationAdapterTest {
    /** Answers with the input it was sent under its instructions, or refuses; counts its calls. */
    static final class EchoRequester implements OwnKeyRequester {
        boolean refuse;
        int calls;

        @Override
        public Object complete(KeyConfig config, String instructions, String input, int maxTokens, List<?> history, Continuation<? super String> cont) {
            calls++;
            if (refuse) {
                // a Kotlin suspend function may throw it undeclared
                throw EchoRequester.<RuntimeException>sneaky(new OwnKeyClient.Failure(FailureCode.REFUSED, null));
            }
            return config.model + "|" + instructions + "|" + input + "|" + maxTokens;
        }

        @SuppressWarnings("unchecked")
        static <T extends Throwable> T sneaky(Throwable t) throws T {
            throw (T) t;
        }
    }

    private DocumentSessionHandler session;

    @Before
    public void start() {
        RuntimeEnvironment.getApplication();
        if (java.security.Security.getProvider("AndroidKeyStore") == null) {
            java.security.Security.addProvider(new OwnKeySettingsTest.KeyStoreProvider());
        }
        session = PageRegistry.current;
    }

    private static String generate(TextGenerator generator, String system, String input) throws Exception {
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> generator.generate(system, input, cont));
    }

    private static TextGenerationError failure(TextGenerator generator) {
        try {
            generate(generator, "Summarise.", "Text");
        } catch (TextGenerationException e) {
            return e.code;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("generate did not fail");
        return null;
    }

    @Test
    public void requestsGoOutOnlyWithKeyAndConsent() throws Exception {
        EchoRequester requester = new EchoRequester();
        KeyProvider provider = new KeyProvider(session);
        TextGenerator adapter = new TextGenerationAdapter(new ValueHolder(null), provider);
        // no provider's requester is set: nothing is sent
        HostBridge.proxyClient.requester = null;
        assertEquals(TextGenerationError.UNAVAILABLE, failure(adapter));

        assertSame(session, HostBridge.proxyClient.settings);
        HostBridge.proxyClient.requester = requester;
        // no key stored: the gate stops the request before it is sent
        assertEquals(TextGenerationError.UNAVAILABLE, failure(adapter));
        session.owner.put("bradania.ai.ownKey.provider", "openai");
        session.owner.put("bradania.ai.ownKey.model", "gpt-test");
        session.saveKey("sk-test-1234");
        // a key without consent is not used
        assertEquals(TextGenerationError.UNAVAILABLE, failure(adapter));
        assertEquals(0, requester.calls);

        session.setEngine(KeySource.OWN_KEY);
        assertEquals("Openai", adapter.getProviderName());
        assertEquals("gpt-test|Summarise.|Text|8192", generate(adapter, "Summarise.", "Text"));
        requester.refuse = true;
        assertEquals(TextGenerationError.REFUSED, failure(adapter));
        assertEquals(2, requester.calls);
    }
}
