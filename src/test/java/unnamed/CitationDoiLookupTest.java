package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import servers.DoiServer;

/** A citation's lookup (SyncController2) finds a DOI that the catalog lacks on the DOI server. */
@RunWith(RobolectricTestRunner.class)
public class CitationDoiLookupTest extends SignedInPaidTest {

    @Test
    public void syncController2LooksTheReferenceUpOnTheDoiServer() throws Exception {
        DoiServer doiServer = new DoiServer();
        doiServer.addWork("10.5555/12345678", "journal-article", "Moderne Algebra", "Mathematische Annalen", 1930,
                List.of("Bartel van der Waerden"));
        doiServer.start(0);
        try {
            AppSettings.prefs.edit().putString("doiServerUrl", doiServer.url()).commit();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
            List<Object> dispatched = new ArrayList<>();
            SyncController2 controller = new SyncController2(
                    (CoroutineScope2) CoroutineScope2.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO())),
                    new ContextFactory(app, 22), new ContextFactory(app, 23), new ContextCoroutine(app, null, 2),
                    new ConnectivityCheck(app), value -> {
                        dispatched.add(value);
                        return Unit.INSTANCE;
                    }, null);
            controller.process(new ReferenceContext("10.5555/12345678", "10.5555/12345678"));
            for (int i = 0; i < 300 && !(controller.getState() instanceof SyncTaskState); i++) {
                Thread.sleep(30);
            }
            SyncTaskState state = (SyncTaskState) controller.getState();
            assertEquals("Moderne Algebra", ((LookupFound) state.task.phase()).getEntry().title);
            assertEquals(List.of(state.task), dispatched);
        } finally {
            doiServer.stop();
        }
    }
}
