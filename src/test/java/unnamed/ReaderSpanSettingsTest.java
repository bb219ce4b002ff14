package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * SpanFilter keeps placed spans in start order that do not overlap the one kept before, end within
 * the limit and have a box (or are kept empty); PageHost's settings update (UpdateSettingsAction)
 * sets the host's states before it tells the listener.
 */
@RunWith(RobolectricTestRunner.class)
public class ReaderSpanSettingsTest {
    @Test
    public void spansAreFilteredInStartOrder() {
        PositionedSpan late = new PositionedSpan(10, 5, 1, false, 0f, 0f, 4f, 4f);
        PositionedSpan first = new PositionedSpan(0, 6, 0, false, 0f, 0f, 4f, 4f);
        PositionedSpan overlapping = new PositionedSpan(4, 3, 0, false, 0f, 0f, 4f, 4f);
        PositionedSpan empty = new PositionedSpan(6, 2, 0, false, 1f, 1f, 1f, 1f);
        PositionedSpan emptyKept = new PositionedSpan(8, 2, 0, true, 1f, 1f, 1f, 1f);
        PositionedSpan tooLong = new PositionedSpan(16, 9, 2, false, 0f, 0f, 4f, 4f);
        List kept = SpanFilter.filterSpans(20, Arrays.asList(late, tooLong, empty, overlapping, emptyKept, first));
        assertEquals(Arrays.asList(first, emptyKept, late), kept);
    }

    @Test
    public void settingsUpdateSetsStatesThenTellsTheListener() {
        PageHost host = new PageHost(RuntimeEnvironment.getApplication(), kotlinx.coroutines.CoroutineScopeKt.MainScope(), false);
        Object[] told = new Object[1];
        host.listener = (mode, authorized, refresh, inMemoryOnly) ->
                told[0] = Arrays.asList(mode, authorized, refresh, inMemoryOnly, host.modeState.get(), host.enabledState.getValue());
        new UpdateSettingsAction(host, true, 2, true, null).invokeSuspend(kotlin.Unit.INSTANCE);
        assertTrue(host.refreshState.getValue());
        assertEquals(Arrays.asList(2, true, true, !AppSettings.isAvailable(), 2, true), told[0]);
    }
}
