package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import android.content.Context;
import java.io.File;
import java.nio.file.Files;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The toolbar's sync on the reader's page host: showing the toolbar spreads it to the pane and
 * collapses the floating panel; hiding it again restores the panel (on the free plan only for a
 * document within the free allowance) and docks the primary pane's panel left; a pending hide is
 * dropped when the toolbar hides.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolbarSyncTest {

    @Test
    public void toolbarCollapsesAndRestoresThePanel() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(EmptyCoroutineContext.INSTANCE);
        PageHost host = new PageHost(context, scope, false);
        File dir = Files.createTempDirectory("toolbar").toFile();
        AnnotationController controller = host.openOnLeft(new DocumentRef("doc-1", new File(dir, "ideal.pdf"), null));

        new ToolbarSyncCoroutine(host, true, null).invokeSuspend(Unit.INSTANCE);
        assertTrue(host.toolbarState.getValue());
        assertTrue(controller.canNavigateLinks());
        assertTrue(host.isCollapsedNow());
        assertTrue(host.collapseTracker.collapsed);
        assertFalse(host.savedCollapsed);

        new ToolbarSyncCoroutine(host, false, null).invokeSuspend(Unit.INSTANCE);
        assertFalse(host.toolbarState.getValue());
        assertFalse(controller.canNavigateLinks());
        assertFalse(host.collapseTracker.collapsed);
        assertFalse(host.isCollapsedNow());
        assertTrue(host.isDocked());
        assertEquals(Edge.LEFT, host.edge());

        host.hideState.setValue(Boolean.TRUE);
        host.hidePending = true;
        new ToolbarSyncCoroutine(false, host, null).invokeSuspend(Unit.INSTANCE);
        assertFalse((Boolean) host.hideState.getValue());
        assertFalse(host.hidePending);
    }
}
