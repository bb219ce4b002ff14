/*
 * Packs many unrelated one-argument callbacks into one class: the constructor fixes an integer
 * kind and two captured objects, and invoke casts those captures and the incoming argument to the
 * types that kind expects. Cases range from Compose drawing and effect setup, through search, pane
 * reordering and figure lookup, to ink merging and coordinate mapping. Most cases act through side
 * effects on the captured objects or shared settings and return the unit result; others return a
 * computed value such as a string, byte array, boxed point or rectangle. Any kind other than 0 to
 * 28 runs the default selection-wrapping branch, and a capture of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.text.KeyboardActionScope;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.drawscope.Fill;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.unit.Dp;

import com.bradania.mendeley.core.BradaniaCore;

import io.legere.pdfiumandroid.core.unlocked.PdfPageU;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.collections.MapsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Single-argument callbacks selected by {@code kind}; each case reads its
 * captured values from {@code first} and {@code second}.
 */
public final class SwitchedLambda implements DrawFunction {
    /**
     * Fixed at construction; it selects the branch in invoke and decides how first and second are
     * cast.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    // The middle argument is not stored.
    public SwitchedLambda(Object first, Object ignored, Object second, int kind) { this.kind = kind; this.first = first; this.second = second; }
    public SwitchedLambda(Object first, Object second, int kind) { this.kind = kind; this.first = first; this.second = second; }

    @SuppressWarnings({"unchecked"})
    @Override
    public Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                ImportStatus request = (ImportStatus) first;
                View view = (View) second;
                // Keep-screen-on is only switched on here; a null request leaves the view's flag
                // as it was, and the disposable is returned either way.
                if (request != null) {
                    view.setKeepScreenOn(true);
                }
                return new ViewDisposable(view, 1);
            }
            case 1: {
                Callback0 sendPage = (Callback0) first;
                DrawFunction rangeOnScroll = (DrawFunction) second;
                Integer page = (Integer) obj;
                // The page is sent before the scroll range callback gets the same page number, so
                // that callback runs after sendPage returns.
                sendPage.invoke();
                rangeOnScroll.invoke(page);
                return UnitResult.INSTANCE;
            }
            case 2: {
                IndexHolder holder = (IndexHolder) first;
                CiteSource labeler = (CiteSource) second;
                LabeledGroup group = (LabeledGroup) obj;
                EntryIndex index = holder.index;
                List<Integer> pages = new ArrayList<>();
                // Entries missing from the index, or found with a null page, add nothing.
                for (Number id : (Iterable<Number>) group.entryIds) {
                    IndexEntry entry = index.entryAt(id.intValue());
                    Integer page = entry != null ? entry.page : null;
                    if (page != null) {
                        pages.add(page);
                    }
                }
                // Duplicates are removed before sorting, so pages 5, 3, 5 become 3, 5 and each
                // page is cited once, in ascending order.
                Iterable unique = CollectionUtils.sortAscending(CollectionUtils.deduplicate(pages));
                List<Object> refs = new ArrayList<>(CollectionSizes.sizeOrDefault(unique, 10));
                for (Number page : (Iterable<Number>) unique) {
                    refs.add(labeler.cite(page.intValue()));
                }
                String title = group.title;
                // With no cited pages the bare title is returned, without empty parentheses.
                if (!refs.isEmpty()) {
                    return title + " (" + CollectionUtils.join(refs, ", ", null, null, null, 62) + ")";
                }
                return title;
            }
            case 3: {
                Callback2 transform = (Callback2) first;
                byte[] key = (byte[]) second;
                byte[] data = (byte[]) obj;
                // The data comes first and the captured key second in the transform call.
                return (byte[]) transform.invoke(data, key);
            }
            case 4: {
                TaskScope scope = (TaskScope) first;
                Context appCtx = (Context) second;
                WatchFolderMode mode = (WatchFolderMode) obj;
                String storedValue = mode.key;
                MutableState<WatchFolderMode> modeState = AppSettings.watchFolderMode;
                // Compared before the state is overwritten, so analytics records only a real
                // change and not a re-selection of the current mode.
                if (mode != (WatchFolderMode) modeState.getValue()) {
                    Analytics.INSTANCE.trackSettingChanged(SettingKey.WATCH_FOLDER_MODE, storedValue);
                }
                modeState.setValue(mode);
                SharedPreferences prefs = AppSettings.prefs;
                // Without preferences the choice lives only in the in-memory state and is not
                // persisted.
                if (prefs != null) {
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("bradania.watchFolder.mode", storedValue);
                    editor.apply();
                }
                // Import-only mode launches no background job; every other mode starts one with
                // the captured context.
                if (mode != WatchFolderMode.IMPORT_ONLY) {
                    CoroutineBuilders.launch(scope, null, null, new ContextJob(appCtx, null, 5), 3);
                }
                return UnitResult.INSTANCE;
            }
            case 5:
                // Delegates directly, with the two captured rects followed by the incoming matrix.
                return PdfPageU.f((RectF) first, (RectF) second, (Matrix) obj);
            case 6: {
                TouchForwarder forwarder = (TouchForwarder) first;
                AtomicReference pending = (AtomicReference) second;
                MotionEvent e = (MotionEvent) obj;
                // Only the down event decides dispatching: a true result from the handler means
                // Dispatching. Later events reach the handler with their result ignored, so
                // dispatchState holds until the next down. The handler is read from the reference
                // on each event, so a replaced handler takes effect at once.
                if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    forwarder.dispatchState = ((Boolean) ((EventHandler) pending.get()).invoke(e)).booleanValue() ? DispatchState.Dispatching : DispatchState.NotDispatching;
                } else {
                    ((EventHandler) pending.get()).invoke(e);
                }
                return UnitResult.INSTANCE;
            }
            case 7: {
                MatchLookupCallback self = (MatchLookupCallback) first;
                Object gesture = second;
                Object p = obj;
                // The incoming point is passed first and the captured gesture second.
                self.handler.handle(p, gesture);
                return UnitResult.INSTANCE;
            }
            case 8: {
                MutableStateBox config = (MutableStateBox) first;
                MutableStateBox layout = (MutableStateBox) second;
                PaintScope s = new PaintScope((DrawScope) obj);
                float strokeW = s.toPx(2.0f);
                long color = PaintScope.colorOf(config.getValue());
                float xOff = s.toPx(Dimens.CELL_PADDING / 2.0f);
                // Half the stroke width, subtracted from each line's x position.
                float half = strokeW / 2.0f;
                PaintScope.drawLine(s, color, xOff - half, 0L, new StrokeStyle(strokeW, 0.0f, 0, 0, 30), 108);
                // The second line is drawn only for a positive layout width; zero or negative
                // leaves just the first line.
                if (DpLength.compare(((Dp) layout.getValue()).getValue(), 0.0f) > 0) {
                    float rightX = s.toPx(((Dp) layout.getValue()).getValue()) - half;
                    PaintScope.drawLine(s, PaintScope.colorOf(config.getValue()), rightX, 0L, Fill.INSTANCE, 108);
                }
                return UnitResult.INSTANCE;
            }
            case 9: {
                String label = (String) first;
                ReadAloudPlayer self = (ReadAloudPlayer) second;
                SemanticsPropertyReceiver logSink = (SemanticsPropertyReceiver) obj;
                // getClass throws NullPointerException for a null receiver, so a null argument
                // fails before anything is set.
                logSink.getClass();
                // The label is joined by a space to the current read-aloud rate as formatted by
                // formatZoom.
                PrefKeys.requireKey(logSink, label + " " + PaperIconsKt.formatZoom(AppSettings.readAloudRate.getFloatValue()));
                return UnitResult.INSTANCE;
            }
            case 10: {
                byte[] srv = (byte[]) first;
                byte[] src = (byte[]) ((ByteHolder) second).value;
                byte[] result = src;
                byte[] cached = (byte[]) obj;
                // Merging is skipped when nothing is cached or the cache equals the captured
                // server bytes by reference or content; the source bytes are then returned
                // unchanged.
                if (cached != null && cached != srv && !Arrays.equals(cached, srv)) {
                    Object merged;
                    try {
                        merged = BradaniaCore.mergeInk(src, cached);
                    } catch (Throwable e) {
                        merged = new FailureResult(e);
                    }
                    if (!(merged instanceof FailureResult)) {
                        result = (byte[]) merged;
                    }
                }
                return result;
            }
            case 11: {
                SpanIndex view = (SpanIndex) first;
                MutableStateBox query = (MutableStateBox) second;
                ((KeyboardActionScope) obj).getClass();
                String value = (String) query.getValue();
                StateCell remoteSearching = view.remoteSearching;
                CoroutineScope scope = view.scope;
                StateCell localSearching = view.localSearching;
                // The new query is published first, then both searches are torn down: remote job
                // cancelled, results emptied, selection set to -1, local job cancelled and
                // dropped, local results emptied.
                view.queryText.setValue(value);
                Job remoteJob = view.remoteJob;
                if (remoteJob != null) {
                    remoteJob.cancel(null);
                }
                EmptyLists empty = EmptyLists.INSTANCE;
                view.results.setValue(empty);
                view.selectedIndex.set(-1);
                view.onQueryChanged.invoke();
                Job localJob = view.localJob;
                if (localJob != null) {
                    localJob.cancel(null);
                }
                view.localJob = null;
                view.localResults.setValue(empty);
                localSearching.setValue(Boolean.FALSE);
                view.onReset.invoke();
                LocalSource localSource = view.localSource;
                // A local search starts only with a local source and a non-blank query; its flag
                // turns true before the job is launched.
                if (localSource != null && !Strings.isBlank(value)) {
                    localSearching.setValue(Boolean.TRUE);
                    view.localJob = CoroutineBuilders.launch(scope, null, null, new SearchTask(view, localSource, value, null, 8), 3);
                }
                // A blank query launches nothing and ends with both searching flags false. A
                // non-blank query without a remote source leaves the remote flag unchanged.
                if (Strings.isBlank(value)) {
                    remoteSearching.setValue(Boolean.FALSE);
                } else {
                    RemoteSource remoteSource = view.library.session.remoteSource;
                    if (remoteSource != null) {
                        remoteSearching.setValue(Boolean.TRUE);
                        view.remoteJob = CoroutineBuilders.launch(scope, null, null, new RemoteSearchTask(view, value, remoteSource, null), 3);
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 12: {
                AccessibilityManager manager = (AccessibilityManager) first;
                MutableStateBox enabled = (MutableStateBox) second;
                TouchExplorationListener listener = new TouchExplorationListener(enabled);
                // With no accessibility manager nothing is registered, but a removal effect is
                // still returned for the caller to dispose.
                if (manager != null) {
                    manager.addTouchExplorationStateChangeListener(listener);
                }
                return new RemovalEffect(manager, listener, 8);
            }
            case 13: {
                byte[] localInk = (byte[]) first;
                BooleanFlag merged = (BooleanFlag) second;
                byte[] remote = (byte[]) obj;
                // The merged flag is set for every non-null remote, even when merging changes
                // nothing. Null comes back both for a null remote and when the combined bytes
                // equal the remote bytes, so a non-null result always differs from remote.
                if (remote != null) {
                    byte[] combined = BradaniaCore.mergeInkRound(remote, localInk);
                    merged.value = true;
                    if (!Arrays.equals(combined, remote)) {
                        return combined;
                    }
                }
                return null;
            }
            case 14: {
                Edge edge = (Edge) first;
                PageHost panel = (PageHost) second;
                List list = (List) obj;
                // Drag feedback fires whenever the list's first element differs from the captured
                // edge.
                if (CollectionUtils.firstOf(list) != edge) {
                    Feedback.perform(FeedbackKind.DRAG);
                }
                return UnitResult.INSTANCE;
            }
            case 15: {
                Rect frame = (Rect) first;
                PageHost panel = (PageHost) second;
                StateCell collapsed = panel.collapsed;
                int offset = 0;
                Rect bounds;
                // A docked panel with known bounds uses the left bound on the left edge and the
                // right bound otherwise. In all other cases, including docked with null bounds,
                // PanelMath supplies the offset unless the panel is both collapsed and pinned,
                // which keeps offset 0.
                if (panel.isDocked() && (bounds = (Rect) panel.bounds.getValue()) != null) {
                    if (panel.edge() == Edge.LEFT) {
                        offset = bounds.left;
                    } else {
                        offset = bounds.right;
                    }
                } else if (!(Boolean) collapsed.getValue() || !panel.isPinned()) {
                    offset = ((Number) PanelMath.offsetFor(panel.widthState.get(), (Boolean) collapsed.getValue(), (Boolean) panel.expanded.getValue()).first).intValue();
                }
                // The offset is added to the frame's left edge, so left 10 with offset 40 gives x
                // 50; the top is masked to 32 bits when packed so a negative y cannot sign-extend
                // over x.
                int x = frame.left + offset;
                // x in the high 32 bits, y in the low 32 bits
                long packed = (long) x << 32 | frame.top & 0xffffffffL;
                return PackedPoint.box(packed);
            }
            case 16: {
                AnnotationController controller = (AnnotationController) first;
                LinkHandler handler = (LinkHandler) second;
                String link = (String) obj;
                Job pendingJob = controller.pendingJob;
                // The pending job is cancelled and the pending link cleared before the link is
                // forwarded, even when there is no handler.
                if (pendingJob != null) {
                    pendingJob.cancel(null);
                }
                controller.pendingLink.setValue(null);
                if (handler != null) {
                    handler.onLink.invoke(link);
                }
                return UnitResult.INSTANCE;
            }
            case 17: {
                PaperDocument store = (PaperDocument) first;
                AnnotationController controller = (AnnotationController) second;
                FigureLink link = (FigureLink) obj;
                String label = link.label;
                // The label is used when present, otherwise the fallback label.
                PageSectionItem figure = ContentRenderers.findItemByIndexAndName(store, link.pageNumber, label == null ? link.fallbackLabel : label);
                // Falls back to the first structure item on the link's page: pageIndex is
                // zero-based and pageNumber one-based, so page 3 matches pageIndex 2. No structure
                // means no figure and nothing else happens.
                if (figure == null) {
                    Iterable figures = store.getStructure();
                    if (figures != null) {
                        List<Object> onPage = new ArrayList<>();
                        for (Object item : figures) {
                            if (((PageSectionItem) item).pageIndex == link.pageNumber - 1) {
                                onPage.add(item);
                            }
                        }
                        figure = (PageSectionItem) CollectionUtils.firstOrNullOf(onPage);
                    } else {
                        figure = null;
                    }
                }
                if (figure != null) {
                    store.getSelectedId().setValue(figure.id);
                    Boolean sidebar = (Boolean) AppSettings.readerThemeColumnVisible.getValue();
                    // An unset theme-column setting counts as visible only on desktop devices, so
                    // only there is it hidden by default.
                    if (sidebar != null ? sidebar.booleanValue() : AppSettings.deviceType() == DeviceType.DESKTOP) {
                        AppSettings.setReaderThemeColumnVisible(false);
                    }
                    if ((Boolean) AppSettings.readerManuscriptColumnVisible.getValue()) {
                        AppSettings.setReaderManuscriptColumnVisible(false);
                    }
                    store.setSearching(true);
                    controller.figureOpenCount++;
                    // The global counters change under the shared lock; the per-session count
                    // moves only while a session is active.
                    synchronized (UsageCounters.lock) {
                        UsageCounters.figureOpens++;
                        if (UsageCounters.activeSession != null) {
                            UsageCounters.sessionFigureOpens++;
                        }
                    }
                    FeatureHints.markSeen(FeatureHint.READING_MODE_FIGURES);
                    FeatureHints.markSeen(FeatureHint.FIGURE_PANEL);
                }
                return UnitResult.INSTANCE;
            }
            case 18: {
                NoteActions actions = (NoteActions) first;
                AnnotationController controller = (AnnotationController) second;
                StoredHighlight span = (StoredHighlight) obj;
                // Opens the note for the highlight's id in reading mode, attributed to the
                // reading-markup origin.
                actions.open(controller, span.id, ReadingMode.READING, ActionOrigin.READING_MARKUP);
                return UnitResult.INSTANCE;
            }
            case 19: {
                PaneArrangement self = (PaneArrangement) first;
                ReaderPane insertAt = (ReaderPane) second;
                List list = (List) obj;
                // The target position is insertAt's index in the incoming list, clamped to the
                // number of other items; indexOf gives -1 when it is absent, which the clamp turns
                // into 0.
                List<Object> others = new ArrayList<>();
                for (Object item : list) {
                    if ((ReaderPane) item != insertAt) {
                        others.add(item);
                    }
                }
                int clamped = IntRangeUtils.clamp(list.indexOf(insertAt), 0, others.size());
                List order = (List) self.order;
                Set visible = (Set) self.shown;
                List<Object> remaining = new ArrayList<>();
                for (Object item : order) {
                    if (!Equality.areEqual(item, insertAt)) {
                        remaining.add(item);
                    }
                }
                List<Object> shown = new ArrayList<>();
                for (Object item : remaining) {
                    if (visible.contains(item)) {
                        shown.add(item);
                    }
                }
                // insertAt goes before the shown item at that position in the stored order, or to
                // the front or end when the position is out of range. Example: order A, B, C, D
                // with A, B, C shown, and B at index 1 of list A, B, C, gives remaining A, C, D,
                // shown A, C, and B lands before C again.
                List<Object> reordered = new ArrayList<>(remaining);
                // With no other shown items the stored order is saved unchanged, still holding
                // insertAt.
                if (!shown.isEmpty()) {
                    if (clamped <= 0) {
                        reordered.add(0, insertAt);
                    } else if (clamped >= shown.size()) {
                        reordered.add(insertAt);
                    } else {
                        reordered.add(reordered.indexOf(shown.get(clamped)), insertAt);
                    }
                    order = reordered;
                }
                self.saveOrder(order, insertAt, FeedbackKind.DRAG);
                return UnitResult.INSTANCE;
            }
            case 20: {
                TextLayoutInfo preferLabel = (TextLayoutInfo) first;
                TextLayoutInfo preferBelow = (TextLayoutInfo) second;
                PanelPlacement pos = (PanelPlacement) obj;
                // SIDE placement selects the first captured layout; every other placement selects
                // the second.
                return pos == PanelPlacement.SIDE ? preferLabel : preferBelow;
            }
            case 21: {
                ArrayList chars = (ArrayList) first;
                AnnotationController node = (AnnotationController) second;
                LazyItems pager = new LazyItems((LazyListScope) obj);
                pager.getClass();
                AccessorFunction keys = new AccessorFunction(15);
                int size = chars.size();
                IndexKeyLambda keyOf = new IndexKeyLambda(keys, chars, 17);
                ContentTypeLambda typeOf = new ContentTypeLambda(2, chars);
                ItemContentLambda content = new ItemContentLambda(chars, node, 2);
                // Count, keys, content types and content are all built over the same captured
                // list, so they stay aligned by index.
                pager.items(size, keyOf, typeOf, new ViewModelHost(content, true, 802480018));
                return UnitResult.INSTANCE;
            }
            case 22: {
                MutableFloatState self = (MutableFloatState) first;
                MutableStateBox scrollOffset = (MutableStateBox) second;
                // A zoom above 1.01 resets to 1.0; anything else, including exactly 1.0, zooms to
                // 2.5. The scroll offset goes back to zero in both cases.
                self.setFloatValue(self.getFloatValue() > 1.01f ? 1.0f : 2.5f);
                scrollOffset.setValue(new PackedOffset(0L));
                return UnitResult.INSTANCE;
            }
            case 23: {
                PageLocator locator = (PageLocator) first;
                AnnotationController controller = (AnnotationController) second;
                PackedOffset tap = (PackedOffset) obj;
                PagePoint point = locator.geometry.pagePointAt(tap.packedValue, null);
                // A tap that maps to no page point, or arrives with no controller, does nothing;
                // the point's one-based page becomes a zero-based index.
                if (controller != null && point != null) {
                    int pageIndex = point.page - 1;
                    double x = point.x;
                    double y = point.y;
                    // Only a ready controller scrolls, and its ongoing scroll is stopped before
                    // the new target is set.
                    if (controller.isReady()) {
                        controller.stopScroll();
                        controller.scrollTo(new ScrollTarget(pageIndex, x, y));
                    }
                }
                return UnitResult.INSTANCE;
            }
            case 24: {
                ColorCategorizer self = (ColorCategorizer) first;
                HashMap extractor = (HashMap) second;
                RunnableData req = (RunnableData) obj;
                req.getClass();
                // Kotlin's getValue throws NoSuchElementException when the key has no entry,
                // rather than returning null.
                long componentId = ((Number) MapsKt.getValue(extractor, req.key)).longValue();
                // Warm is checked first, so an id in both sets gets 0; an id in neither gets 2.
                if (self.warmIds.contains(componentId)) {
                    return 0;
                }
                if (self.coolIds.contains(componentId)) {
                    return 1;
                }
                return 2;
            }
            case 25: {
                // True when no marker in the group at the given index matches the captured one.
                ArrayList groups = (ArrayList) first;
                Marker marker = (Marker) second;
                Iterable items = (Iterable) groups.get((Integer) obj);
                // An empty collection returns true without iterating; other iterables are scanned
                // only until the first match.
                if (items instanceof Collection && ((Collection) items).isEmpty()) {
                    return true;
                }
                for (Object item : items) {
                    if (MarkerMatching.matches((Marker) item, marker)) {
                        return false;
                    }
                }
                return true;
            }
            case 26: {
                SegmentIndex segments = (SegmentIndex) first;
                Callback2 onPosition = (Callback2) second;
                int value = (Integer) obj;
                Integer zero = 0;
                long[] offsets = segments.startOffsets;
                int length = offsets.length;
                ValuePair position;
                // Fewer than two offsets give position 0, 0. The last offset is never a candidate
                // segment start, since high begins at length minus 2.
                if (length - 1 <= 0) {
                    position = new ValuePair(zero, zero);
                } else {
                    // Negative values clamp to 0 before scaling by the unit size, in long
                    // arithmetic.
                    long target = (long) (value < 0 ? 0 : value) * segments.unitSize;
                    // Last segment whose start offset is not past the target.
                    int low = 0;
                    int high = length - 2;
                    while (low < high) {
                        // Rounding mid up keeps the loop moving when low is high minus 1. Example:
                        // offsets 0, 100, 250, 400, unit size 10 and value 12 give target 120, and
                        // the search ends at segment 1, 20 units in.
                        int mid = (low + high + 1) / 2;
                        if (offsets[mid] <= target) {
                            low = mid;
                        } else {
                            high = mid - 1;
                        }
                    }
                    Integer segment = low;
                    // The distance into the segment is clamped to the int range before the
                    // narrowing cast.
                    Integer within = (int) IntRangeUtils.clampLong(target - offsets[low], 0L, 2147483647L);
                    position = new ValuePair(segment, within);
                }
                int segment = ((Number) position.first).intValue();
                int within = ((Number) position.second).intValue();
                onPosition.invoke(segment, within);
                return UnitResult.INSTANCE;
            }
            case 27: {
                // Maps the first highlight rect from the page box into the view rect, clipped to the page and with the y axis flipped.
                PageBox page = (PageBox) first;
                ViewRect view = (ViewRect) second;
                StoredHighlight span = (StoredHighlight) obj;
                RectF bounds = (RectF) CollectionUtils.firstOf(span.pageRects);
                double left = bounds.left;
                double top = bounds.top;
                double right = bounds.right;
                double bottom = bounds.bottom;
                // Min and max normalize a rect stored with reversed corners.
                double minX = Math.min(left, right);
                double minY = Math.min(top, bottom);
                double maxX = Math.max(left, right);
                double maxY = Math.max(top, bottom);
                double pageBottom = page.bottom;
                double pageLeft = page.left;
                double viewHeight = view.height;
                double viewWidth = view.width;
                ViewRect mapped;
                // A page or view with zero or negative width or height maps nothing and returns
                // null.
                if (!(page.width() <= 0.0) && !(page.height() <= 0.0) && !(viewWidth <= 0.0) && !(viewHeight <= 0.0)) {
                    PageBox clipped = new PageBox(Math.max(minX, pageLeft), Math.max(minY, page.top), Math.min(maxX, page.right), Math.min(maxY, pageBottom));
                    // A highlight wholly outside the page, or touching it only along an edge,
                    // clips to no area and gives null.
                    if (!(clipped.width() > 0.0) || !(clipped.height() > 0.0)) {
                        clipped = null;
                    }
                    if (clipped != null) {
                        double x = (clipped.left - pageLeft) / page.width() * viewWidth + view.x;
                        // Y is measured from the page's bottom field. Example: page 0 to 100 on
                        // both axes, view 200 by 200 at 0, 0, and rect x 10 to 30, y 60 to 80 give
                        // x 20, y 40, width 40, height 40.
                        double y = (pageBottom - clipped.bottom) / page.height() * viewHeight + view.y;
                        double w = clipped.width() / page.width() * viewWidth;
                        double h = clipped.height() / page.height() * viewHeight;
                        mapped = new ViewRect(x, y, w, h);
                    } else {
                        mapped = null;
                    }
                } else {
                    mapped = null;
                }
                if (mapped != null) {
                    return new HighlightBox(mapped, span.pageIndex, span.id);
                }
                return null;
            }
            case 28: {
                MutableStateBox cm = (MutableStateBox) first;
                IntState paintResult = (IntState) second;
                String cached = (String) obj;
                // Throws NullPointerException for a null value before any state is touched.
                cached.getClass();
                cm.setValue(cached);
                paintResult.set(0);
                return UnitResult.INSTANCE;
            }
            default: {
                List items = (List) first;
                IntState selected = (IntState) second;
                int n = (Integer) obj;
                // An empty list leaves the selection alone, which also avoids a modulo by zero.
                // Adding the size before the modulo wraps a step back from the first item: size 3,
                // selected 0, step -1 gives (3 - 1) % 3 = 2.
                if (!items.isEmpty()) {
                    int next = selected.get() + n;
                    selected.set((items.size() + next) % items.size());
                }
                return UnitResult.INSTANCE;
            }
        }
    }
}
