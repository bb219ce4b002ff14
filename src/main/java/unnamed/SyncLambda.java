/*
 * One DrawFunction class carries up to three objects and a flag, and invoke picks its behaviour by
 * variant. The variants draw an optionally mirrored outline, send a keepLocal or keepRemote choice
 * to annotationsResolve, toggle annotation menu and panel state, fill a lazy list with entries and
 * structures, build a bottom sheet element, or close out a finished work run. The constructors
 * only store values, and the casts in invoke assume first, second and third were passed in the
 * types the chosen variant expects. Any Throwable from a case escapes unchanged through
 * rethrowUnchecked.
 */
package unnamed;

import android.os.Build;
import android.os.Trace;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.work.impl.WorkerStoppedException;

import com.bradania.mendeley.core.BradaniaCore;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SyncLambda implements DrawFunction {
    /**
     * Selects the branch of invoke: 0 to 4 each pick a case, and every other value runs the
     * default work-completion branch.
     */
    public final int variant;
    public final Object first;
    public final Object second;
    /**
     * Meaning depends on variant: mirror the outline (0), keepLocal versus keepRemote (1),
     * fallback for an unset menu value (2), show the structure sections (3), passed to the sheet
     * element (4), or end a trace section (default).
     */
    public final boolean flag;
    public final Object third;

    /**
     * Stores the same fields as the next constructor; only the position of flag among the
     * arguments differs.
     */
    public SyncLambda(Object first, boolean flag, Object second, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    public SyncLambda(Object first, Object second, boolean flag, Object third, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.flag = flag;
        this.third = third;
    }

    /**
     * Fixes variant 4, so invoke builds a BottomSheetElement from these two functions and
     * drawFunction.
     */
    public SyncLambda(boolean flag, Function0 function0, Function0 function02, DrawFunction drawFunction) {
        this.variant = 4;
        this.flag = flag;
        this.first = function0;
        this.second = function02;
        this.third = drawFunction;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            int variant = this.variant;
            Unit unit = Unit.INSTANCE;
            boolean flag = this.flag;
            Object third = this.third;
            Object second = this.second;
            Object first = this.first;
            switch (variant) {
                case 0:
                    {
                        Function0 shouldDraw = (Function0) first;
                        DocumentLoaderTask value3 = (DocumentLoaderTask) second;
                        CleanupTask isLoading = (CleanupTask) third;
                        SessionHost it2 = new SessionHost((ContentDrawScope) obj);
                        // Content is drawn before the outline, so the outline paints over it.
                        it2.drawContent();
                        CanvasDrawHandle state = it2.drawScope;
                        // shouldDraw is re-read on every invocation, so the outline can appear or
                        // disappear without a new lambda being built.
                        if ((Boolean) shouldDraw.invoke()) {
                            if (flag) {
                                // Mirror horizontally around the center while drawing
                                long center = state.center();
                                DbHandle notesDb = state.drawContext;
                                long previousSize = notesDb.size();
                                // Canvas state is saved before the scale so that restoreCanvas in
                                // finally undoes the flip and restores the size even if
                                // drawOutline throws.
                                notesDb.canvas().save();
                                try {
                                    ((TransformHandle) notesDb.transform).scale(-1.0F, 1.0F, center);
                                    DrawHelpers.drawOutline(it2, value3, isLoading);
                                } finally {
                                    CommonHelpers.restoreCanvas(notesDb, previousSize);
                                }
                            } else {
                                DrawHelpers.drawOutline(it2, value3, isLoading);
                            }
                        }
                        return unit;
                    }
                case 1:
                    {
                        AnnotationRepository repository = (AnnotationRepository) first;
                        String str = (String) second;
                        String str2 = (String) third;
                        byte[] b0 = (byte[]) obj;
                        // obj is the byte payload for annotationsResolve; getClass throws
                        // NullPointerException on null before any request is built.
                        b0.getClass();
                        BradaniaCore core = BradaniaCore.instance;
                        repository.getClass();
                        // The request is the local-id patch for str plus a choice field: flag true
                        // sends keepLocal, false sends keepRemote.
                        JSONObject request = AnnotationRepository.Companion.localIdPatch(str).put("choice", flag ? "keepLocal" : "keepRemote");
                        request.getClass();
                        byte[] requestBytes = AnnotationRepository.Companion.encode(request);
                        // The third string goes to annotationsResolve as UTF-8 bytes beside the
                        // encoded request, and its result is returned unchanged.
                        byte[] keyBytes = str2.getBytes(CharsetConstants.UTF_8);
                        keyBytes.getClass();
                        return BradaniaCore.annotationsResolve(b0, requestBytes, keyBytes);
                    }
                case 2:
                    {
                        AnnotationController controller = (AnnotationController) first;
                        MenuState menuState = (MenuState) second;
                        MutableState2 menuOpen = menuState.menuOpen;
                        MutableState2 panelOpen = menuState.panelOpen;
                        MutableStateBox isOpen = (MutableStateBox) third;
                        boolean requested = (Boolean) obj;
                        boolean annotationsHidden = (Boolean) isOpen.getValue();
                        boolean blockedEditing = controller.isEditingBlocked();
                        boolean cachedRects = controller.hasCachedRects();
                        boolean fullRecolor = controller.recolorState.isRunning();
                        // The panel path runs only when no toggle is requested and none of the
                        // blocking conditions holds: isOpen true, editing blocked, cached rects,
                        // or a running recolor.
                        if (!requested && !annotationsHidden && !blockedEditing && !cachedRects && !fullRecolor) {
                            // Unpins the menu and flips panelOpen; when that flip closes the
                            // panel, the menu is opened, so closing the panel always leaves the
                            // menu showing.
                            menuState.pinned = false;
                            panelOpen.setValue(!(Boolean) panelOpen.getValue());
                            if (!(Boolean) panelOpen.getValue()) {
                                menuOpen.setValue(Boolean.TRUE);
                            }
                        } else {
                            Boolean value2a = (Boolean) menuOpen.getValue();
                            // Flips menuOpen, with a null value counted as !flag: with flag false
                            // a null becomes false, and with flag true it becomes true.
                            menuOpen.setValue(!(value2a != null ? value2a.booleanValue() : !flag));
                        }
                        return unit;
                    }
                case 3:
                    {
                        List entries = (List) first;
                        AnnotationController controller = (AnnotationController) second;
                        List structures = (List) third;
                        LazyItems items = new LazyItems((LazyListScope) obj);
                        items.getClass();
                        AccessorFunction keyFn = new AccessorFunction(18);
                        // Entries are always emitted; the structure block follows only when flag
                        // is set.
                        int size = entries.size();
                        IndexKeyLambda keyLambda = new IndexKeyLambda(keyFn, entries, 18);
                        ContentTypeLambda contentType = new ContentTypeLambda(12, entries);
                        StructureItemLambda itemContent = new StructureItemLambda(entries, controller, 2);
                        items.items(size, keyLambda, contentType, new ViewModelHost(itemContent, true, 802480018));
                        if (flag) {
                            // structures is null-checked only on this path, so it may be null when
                            // flag is false.
                            structures.getClass();
                            LazyItems.item(items, "structures-header", StructureSections.header, 2);
                            AccessorFunction keyFn2 = new AccessorFunction(17);
                            int size2 = structures.size();
                            IndexKeyLambda keyLambda2 = new IndexKeyLambda(keyFn2, structures, 20);
                            ContentTypeLambda contentType2 = new ContentTypeLambda(15, structures);
                            StructureItemLambda itemContent2 = new StructureItemLambda(structures, controller, 5);
                            items.items(size2, keyLambda2, contentType2, new ViewModelHost(itemContent2, true, 802480018));
                            // The failed state is read while the list is emitted, so the failed
                            // footer follows the structure items only while failed is true.
                            if ((Boolean) controller.structureState.progress.failed.getValue()) {
                                LazyItems.item(items, "structures-failed", StructureSections.failedFooter, 2);
                            }
                        }
                        return unit;
                    }
                case 4:
                    {
                        Function0 draw = (Function0) first;
                        Function0 value2 = (Function0) second;
                        DrawFunction drawFunction = (DrawFunction) third;
                        BottomSheetState sheetState = (BottomSheetState) obj;
                        // Reads the field flag directly and returns a new element on every call,
                        // wrapping the sheet state it received.
                        return new BottomSheetElement(this.flag, draw, value2, sheetState, drawFunction);
                    }
                default:
                    {
                        WorkRunner runner = (WorkRunner) first;
                        String value = (String) second;
                        TrackedWork trackedRequest = (TrackedWork) third;
                        Throwable e2 = (Throwable) obj;
                        if (e2 instanceof WorkerStoppedException) {
                            int reason = ((WorkerStoppedException) e2).reason;
                            // Records the stop reason only while stopReason still holds -256; if a
                            // reason is already set, it is left unchanged.
                            runner.stopReason.compareAndSet(-256, reason);
                        }
                        // The async trace section is closed only when flag is set and a section
                        // name exists; the cookie is the hashCode of the request id, and an async
                        // section ends only when name and cookie match those used to begin it.
                        if (flag && value != null) {
                            int cookie = trackedRequest.id.hashCode();
                            if (Build.VERSION.SDK_INT >= 29) {
                                TraceApi29.endAsyncSection(cookie, TraceHelper.truncate(value));
                            } else {
                                String sectionName = TraceHelper.truncate(value);
                                // Trace.asyncTraceEnd is not public before API 29, so it is called reflectively
                                try {
                                    Method endMethod = TraceHelper.asyncTraceEnd;
                                    // The Method lookup is cached in TraceHelper so that
                                    // reflection runs only until a lookup succeeds; a failed
                                    // lookup or invoke is logged, and the work result is
                                    // unaffected.
                                    if (endMethod == null) {
                                        Class[] parameterTypes = {long.class, String.class, int.class};
                                        endMethod = Trace.class.getMethod("asyncTraceEnd", parameterTypes);
                                        TraceHelper.asyncTraceEnd = endMethod;
                                    }
                                    endMethod.invoke(null, TraceHelper.traceTag, sectionName, cookie);
                                } catch (Exception e22) {
                                    TraceHelper.logFailure(e22, "asyncTraceEnd");
                                }
                            }
                        }
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked or not, is rethrown as itself rather than wrapped.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so the unchecked cast lets a checked
     * Throwable pass without a throws clause; the method never returns, and its return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
