package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import servers.DoiServer;

/**
 * The library-sync bodies that no screen starts: ContextCoroutine's connect, LaTeX library and
 * preload kinds, SyncController2's reference lookup, and BlobStoreLease's citation resolving and
 * lease URI.
 */
@RunWith(RobolectricTestRunner.class)
public class LibrarySyncPartsTest extends SignedInPaidTest {

    private Object run(DrawFunction body) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> body.invoke(continuation));
    }

    @Test
    public void contextCoroutineKindsConnectWriteTheLatexLibraryAndPreload() throws Exception {
        assertTrue(run(new ContextCoroutine(app, null, 0)) instanceof AccountStore);
        run(new ContextCoroutine(app, null, 1));
        assertTrue(LatexBridge.INSTANCE.libraryFile(app).isFile());
        assertTrue(run(new ContextCoroutine(app, null, 3)) instanceof PreloadBlock);
    }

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

    @Test
    public void blobStoreLeaseResolvesCitationsThroughItsStoreAndBuildsLeaseUris() throws Exception {
        Map<String, Object> store = new HashMap<>();
        List<Object> fetched = new ArrayList<>();
        SyncStore sync = options -> {
            for (Object id : options.ids) {
                fetched.add(id);
                store.put((String) id, "citation of " + id);
            }
        };
        store.put("known", "citation of known");
        BlobStoreLease lease = new BlobStoreLease(sync, 0L, store::get);
        List<CitationEntry> items = List.of(new CitationEntry("a", "known", new CitingDocument(false)),
                new CitationEntry("b", "remote", new CitingDocument(false)),
                new CitationEntry("c", "sample-1", new CitingDocument(false)),
                new CitationEntry("d", "mine", new CitingDocument(true)));
        Object resolved = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> lease.resolveSourceIds(items, null, continuation));
        assertEquals(List.of("remote"), fetched);
        assertEquals(Map.of("a", "citation of known", "b", "citation of remote"), resolved);

        BlobStoreLease blob = new BlobStoreLease();
        blob.setAuthority("com.bradania.mendeley");
        blob.setLease(1700000000L, "model");
        assertEquals("blobstore://com.bradania.mendeley/model.lease?expiryDateSecs=1700000000", blob.buildUri().toString());
        blob.setBlobKey("*.lease");
        assertEquals("blobstore://com.bradania.mendeley/*.lease", blob.buildUri().toString());

        // As a velocity tracker, the lease adds each packed position to its x and y trackers.
        HorizontalTracker x = new HorizontalTracker();
        VerticalTracker y = new VerticalTracker();
        BlobStoreLease tracker = new BlobStoreLease(x, 0L, y);
        for (int i = 0; i <= 5; i++) {
            long packed = ((long) Float.floatToRawIntBits(i * 10f) << 32) | (Float.floatToRawIntBits(-i * 5f) & 0xffffffffL);
            tracker.setRange(i * 10L, packed);
        }
        assertEquals(1000f, x.calculateVelocity(Float.MAX_VALUE), 1f);
        assertEquals(-500f, y.calculateVelocity(Float.MAX_VALUE), 1f);
    }
}
