/*
 * Hosts CheckTextScreenContent as the content of a LazyColumn in a plain ComponentActivity on a
 * tall 360×2000 dp screen, so all rows can be composed at once. The content gets mutable states
 * for own items and the translation, and lambdas that record taps into two lists. It also gets an
 * InkExportController whose host records the files it is asked to export. The first test fakes a
 * capable device. It checks that the row texts appear in order, that each tap reaches its own
 * recorder, and that export leaves nothing exported and the state IDLE. The second fakes an
 * incapable device with a translation that has no result, and checks that only the error shows.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.View;
import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/**
 * The check-text result list (CheckTextScreenContent) in a lazy column: its rows in order, the
 * taps on own items and passages, the ink export refused while unpaid, and the error when the
 * translation has no result. The test hosts the list to reach rows the app's check (CheckTextTest) doesn't.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2000dp")
public class CheckTextScreenTest {
    /**
     * JUnit makes a new instance for each test, so these recorders start empty every time.
     */
    private final List<Object> ownTaps = new ArrayList<>();
    private final List<Object> taps = new ArrayList<>();
    private final List<File> exported = new ArrayList<>();

    @Test
    public void listsTheResultRowsInOrder() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The device is set up before the content is built and shown.
        supportDevice(app, true);
        File ink = new File(app.getCacheDir(), "lesson-ink.json");
        // The ink file only has to exist. Its name is what the first row shows.
        Files.write(ink.toPath(), "{}".getBytes());
        ProvenanceInfo details = new ProvenanceInfo(Collections.singletonMap("edition", "2e"), Arrays.asList("passage one", "passage two"));
        TranslationState state = new TranslationState(new CheckResult("Hallo Welt", "Checked on device", details));
        InkExportController export = exportController(app);
        // Seven own items are given, and the list is expected to show items 1 to 5 followed by +2
        // for the remaining two.
        ActivityController<ComponentActivity> activity = show(content(app, ink, Arrays.asList("item 1", "item 2", "item 3", "item 4", "item 5", "item 6", "item 7"), state, export));
        View window = activity.get().getWindow().getDecorView();
        String text = AppDriver.waitFor(window, "Export with ink");
        // Each part must appear after the end of the previous one.
        assertInOrder(text, "lesson-ink.json", "Your items", "item 1", "item 5", "+2", "Translation", "Hallo Welt",
                "edition: 2e\u2002checked", "Passages", "passage one", "passage two", "Checked on device", "Export with ink");
        // The sixth item is absent, which confirms that only five are shown.
        assertFalse(text.contains("item 6"));

        AppDriver.click(window, "item 3");
        AppDriver.click(window, "passage two");
        AppDriver.settle();
        // Each tap lambda receives the item of the row tapped, so the own-item tap and the passage
        // tap end up in separate lists.
        assertEquals(Collections.singletonList("item 3"), ownTaps);
        assertEquals(Collections.singletonList("passage two"), taps);

        // Unpaid, the export gate refuses: nothing is exported and the export stays idle.
        AppDriver.click(window, "Export with ink");
        AppDriver.settle();
        assertTrue(exported.isEmpty());
        // With the export refused, the controller's state stays IDLE.
        assertEquals(ExportState.IDLE, export.state.getValue());
        AppDriver.finish(activity);
    }

    @Test
    public void translationWithoutResultShowsTheError() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Unsupported here means an empty list of 64-bit ABIs. Memory is still set to 4 GiB.
        supportDevice(app, false);
        File ink = new File(app.getCacheDir(), "lesson-ink.json");
        Files.write(ink.toPath(), "{}".getBytes());
        // A translation state with a null result, and no own items.
        ActivityController<ComponentActivity> activity = show(content(app, ink, Collections.emptyList(), new TranslationState(null), exportController(app)));
        View window = activity.get().getWindow().getDecorView();
        String text = AppDriver.waitFor(window, "The text could not be checked.");
        assertTrue(text.contains("The text could not be checked."));
        assertFalse(text.contains("Your items"));
        assertFalse(text.contains("Export with ink"));
        AppDriver.finish(activity);
    }

    private CheckTextScreenContent content(Context context, File ink, List<?> own, TranslationState state, InkExportController export) {
        // With the structural equality policy, setting a value equal to the current one does not
        // trigger recomposition.
        MutableState<Object> ownItems = SnapshotStateKt.mutableStateOf(own, SnapshotStateKt.structuralEqualityPolicy());
        MutableState<Object> translation = SnapshotStateKt.mutableStateOf(state, SnapshotStateKt.structuralEqualityPolicy());
        // The scope runs on the main dispatcher.
        CoroutineScope2 scope = (CoroutineScope2) CoroutineScope2.of(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()));
        DrawFunction onAction = item -> { taps.add(item); return Unit.INSTANCE; };
        DrawFunction onOwnItemAction = item -> { ownTaps.add(item); return Unit.INSTANCE; };
        return new CheckTextScreenContent(context, new LessonResult() { }, new CheckTextCallbacks() { }, onAction, new Policy("checked"),
                new ExportRequest(ink, true), ownItems, onOwnItemAction, translation, new ContentActions() { }, scope, export, null);
    }

    /** An export controller whose host records the files it is asked to export. */
    private InkExportController exportController(Context context) {
        // The host records only the source. It ignores params, request and completion and returns
        // Unit.
        InkHost host = (source, params, request, completion) -> { exported.add(source); return Unit.INSTANCE; };
        return new InkExportController(host, new ContextFactory(context, 8), null, new DispatchTask(5, null));
    }

    /** A ComponentActivity showing list in a lazy column. */
    @SuppressWarnings("unchecked")
    private static ActivityController<ComponentActivity> show(CheckTextScreenContent list) {
        // With the Choreographer paused, frame callbacks run only when Robolectric's clock
        // advances.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ActivityController<ComponentActivity> activity = Robolectric.buildActivity(ComponentActivity.class).setup();
        // The composable body takes the composer and the changed flags.
        Function2<Object, Object, Object> body = (composer, changed) -> {
            // The list itself is passed, through a raw cast, as the LazyColumn's content function.
            LazyDslKt.LazyColumn(Modifier.Companion, null, null, false, null, null, null, true,
                    (Function1) list, ((cx1) composer).getComposer(), 0, 0xfe);
            return Unit.INSTANCE;
        };
        // No parent composition is given to setContent.
        ComponentActivityKt.setContent(activity.get(), null, (Function2) new um0(body, true, 1));
        return activity;
    }

    /** Makes the device one that can run the on-device model (64-bit, 4 GiB), or one that can't. */
    private static void supportDevice(Context context, boolean supported) {
        // The static Build field is replaced through reflection. An empty array means the device
        // has no 64-bit ABI.
        ReflectionHelpers.setStaticField(Build.class, "SUPPORTED_64_BIT_ABIS", supported ? new String[] {"arm64-v8a"} : new String[0]);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4 GiB is 4,294,967,296 bytes, set the same for both cases, so only the ABI decides
        // support.
        memory.totalMem = 4L * 1024 * 1024 * 1024;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
    }

    private static void assertInOrder(String text, String... parts) {
        // at is where the next search starts. After each match it moves past that match, so for "a
        // b a" with parts "b" and "a", b is found at 2 and a at 4.
        int at = 0;
        for (String part : parts) {
            int found = text.indexOf(part, at);
            // The message gives the missing part, the search start and the whole text.
            assertTrue("\"" + part + "\" after position " + at + " in:\n" + text, found >= 0);
            at = found + part.length();
        }
    }
}
