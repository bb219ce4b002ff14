package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.SystemClock;

import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Recomposer;
import androidx.compose.ui.platform.UriHandler;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicBoolean;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineStart;

public final class ContinuationTask2 implements Function1 {
    public final int classId;
    public final Object first;
    public final Object second;

    public ContinuationTask2(Object obj, Object obj2, int i) {
        this.classId = i;
        this.first = obj;
        this.second = obj2;
    }

    // The leading argument is not kept.
    public ContinuationTask2(Object obj, Object obj2, Object obj3, int i) {
        this.classId = i;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.classId) {
            case 0:
                Function2 onApplyChanges = (Function2) this.first;
                SelectionRange rangeState = (SelectionRange) this.second;
                onApplyChanges.invoke(rangeState, (List) p0);
                return Unit.INSTANCE;
            case 1:
                AnnotationController controller = (AnnotationController) this.first;
                Function0 onLinksDisabled = (Function0) this.second;
                int page = (Integer) p0;
                if (!controller.canNavigateLinks()) {
                    onLinksDisabled.invoke();
                }
                AnnotationController.goToPageIfChanged(controller, page);
                return Unit.INSTANCE;
            case 2:
                StateSink stateFlow = (StateSink) this.first;
                ErrorCallback errorCallback = (ErrorCallback) this.second;
                stateFlow.emit(p0);
                if (errorCallback != null) {
                    errorCallback.onError(p0);
                }
                return Unit.INSTANCE;
            case 3:
                SharedFlowRunner runner = (SharedFlowRunner) this.first;
                Throwable startError = (Throwable) this.second;
                Throwable endError = (Throwable) p0;
                synchronized (runner.lock) {
                    if (startError != null) {
                        if (endError != null) {
                            if (endError instanceof CancellationException) {
                                endError = null;
                            }
                            if (endError != null) {
                                Suppressions.add(startError, endError);
                            }
                        }
                    } else {
                        startError = null;
                    }
                    runner.failure = startError;
                    StateFlowHolder stateFlowHolder = runner.stateHolder;
                    Recomposer.State newValue = Recomposer.State.ShutDown;
                    stateFlowHolder.set(null, newValue);
                }
                return Unit.INSTANCE;
            case 4:
                CallbackSlot lambdaSlot = (CallbackSlot) this.first;
                Object param = this.second;
                Float progress = (Float) p0;
                Function2 current = lambdaSlot.handler;
                if (current != null) {
                    current.invoke(param, progress);
                }
                return Unit.INSTANCE;
            case 5:
                WordEntry filterEntry = (WordEntry) this.first;
                WordCollector self = (WordCollector) this.second;
                MatchResult match = (MatchResult) p0;
                boolean reverse = match.reverse;
                SearchIndex searchIndex = match.index;
                String name = filterEntry.name;
                if (searchIndex.lookup(name) == null || searchIndex.contains(name)) {
                    ArrayList transforms = self.transforms;
                    SetWriter words = self.writer;
                    int transformCount = transforms.size();
                    for (int index5 = 0; index5 < transformCount; index5++) {
                        words.put((String) ((Function1) transforms.get(index5)).invoke(name), null);
                    }
                    if (EqualityUtils.areEqual(words.get(WordCollector.keyFor(reverse)), name)) {
                        words.put(WordCollector.keyFor(reverse), null);
                    }
                    return Boolean.TRUE;
                } else {
                    return null;
                }
            case 6:
                Set words2 = (Set) this.first;
                WordEntry filterEntry2 = (WordEntry) this.second;
                String candidate = (String) p0;
                return Boolean.valueOf(FormatUtils.matchesAny(candidate, Locale.ROOT, words2) && !candidate.equalsIgnoreCase(filterEntry2.name));
            case 7:
                Function1 mapper = (Function1) this.second;
                MatchResult dictSrc = (MatchResult) p0;
                SearchIndex keys = dictSrc.index;
                ArrayList wordKeys = WordCollector.collectKeys(dictSrc);
                ArrayList arrayList2 = new ArrayList<>();
                int keyCount = wordKeys.size();
                for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
                    String dictKey = (String) wordKeys.get(keyIndex);
                    byte[] bytesAt = keys.readBytes(dictKey);
                    SuggestionEntry suggestion = null;
                    if (bytesAt != null) {
                        DecodedEntry entryObj = DecoderUtil.decode(bytesAt);
                        String dictValue = entryObj.key;
                        if (entryObj.matched) {
                            String mapped = (String) mapper.invoke(dictValue);
                            if (mapped != null) {
                                String mapValue = mapped.equals(dictValue) ? null : mapped;
                                if (mapValue != null && keys.matches(entryObj.encode(mapValue), dictKey)) {
                                    suggestion = new SuggestionEntry(dictKey, dictValue, mapValue);
                                }
                            }
                        }
                    }
                    if (suggestion != null) {
                        arrayList2.add(suggestion);
                    }
                }
                return arrayList2;
            case 8:
                UriHandler formatter = (UriHandler) this.first;
                Locale fallback = (Locale) this.second;
                CacheEntry pair = (CacheEntry) p0;
                String key = (String) pair.first;
                String value = (String) pair.second;
                Analytics.instance.trackGuideOpened(key);
                try {
                    formatter.openUri(LocaleUtil.articleUrl(key, value, fallback));
                    return Unit.INSTANCE;
                } catch (Throwable e) {
                    return Unit.INSTANCE;
                }
            case 9:
                ScrollController scroller = (ScrollController) this.first;
                ScrollConfig state2 = (ScrollConfig) this.second;
                DragEvent2 drag = (DragEvent2) p0;
                float polarity = drag.inverted ? -1.0f : 1.0f;
                long rawDistance = drag.offset;
                long axisOffset = state2.getOrientation() == Orientation.Horizontal ? PackedOffset.copy(0.0f, 1, rawDistance) : PackedOffset.copy(0.0f, 2, rawDistance);
                scroller.scrollBy(PackedOffset.times(polarity, axisOffset), 1);
                return Unit.INSTANCE;
            case 10:
                CoroutineScope2 clock = (CoroutineScope2) this.first;
                ScopeHolder dataSource = (ScopeHolder) this.second;
                TextRange range10 = (TextRange) p0;
                CoroutineBuilders.launch(clock, null, CoroutineStart.UNDISPATCHED, new SuspendBlockRunner(dataSource, range10, null, 22), 1);
                return Unit.INSTANCE;
            case 11:
                SelectionManager tree = (SelectionManager) this.first;
                Function1 snapshotArgs = (Function1) this.second;
                SelectionAnchor snapshot = (SelectionAnchor) p0;
                tree.setSelection(snapshot);
                snapshotArgs.invoke(snapshot);
                return Unit.INSTANCE;
            case 12:
                SelectionManager selectionManager = (SelectionManager) this.first;
                Context appContext = (Context) this.second;
                ActionModeHolder actionMode = (ActionModeHolder) p0;
                actionMode.begin();
                ActionCallbackList items = actionMode.callbacks;
                boolean hasSelection = selectionManager.hasSelection();
                SelectionMenuAction callback = new SelectionMenuAction(selectionManager, 7);
                Resources resources = appContext.getResources();
                ActionCallbackWrapper cb = new ActionCallbackWrapper(callback, null, 0);
                if (hasSelection) {
                    Object obj = ActionIds.copy;
                    String string = resources.getString(android.R.string.copy);
                    items.add(new ActionItem(obj, string, android.R.attr.actionModeCopyDrawable, cb));
                }
                LayoutHolder itemsFilter = selectionManager.layout;
                List spans = itemsFilter.findSpans(selectionManager.currentRange());
                // Stays true only when every non-empty span is already fully selected.
                boolean allSelected = true;
                if (!spans.isEmpty()) {
                    int size = spans.size();
                    for (int index = 0; index < size; index++) {
                        TextSpan2 span = (TextSpan2) spans.get(index);
                        CharSequence range2 = span.range();
                        if (range2.length() != 0) {
                            SelectionAnchor anchor = (SelectionAnchor) itemsFilter.anchors().get(span.key);
                            if (anchor == null || Math.abs(anchor.start.offset - anchor.end.offset) != range2.length()) {
                                allSelected = false;
                                break;
                            }
                        }
                    }
                }
                SelectionMenuAction onSelectLine = new SelectionMenuAction(selectionManager, 8);
                SelectionMenuAction onSelectAll = new SelectionMenuAction(selectionManager, 9);
                Resources resources2 = appContext.getResources();
                ActionCallbackWrapper cb2 = new ActionCallbackWrapper(onSelectAll, onSelectLine, 0);
                if (!allSelected) {
                    Object obj3 = ActionIds.selectAll;
                    String string2 = resources2.getString(android.R.string.selectAll);
                    items.add(new ActionItem(obj3, string2, android.R.attr.actionModeSelectAllDrawable, cb2));
                }
                actionMode.begin();
                return Unit.INSTANCE;
            case 13:
                AtomicBoolean initialized = (AtomicBoolean) this.first;
                TextFieldState state3 = (TextFieldState) this.second;
                String textValue = (String) p0;
                if (!initialized.get() && textValue.length() > 0) {
                    state3.textState.setValue(textValue);
                }
                return Unit.INSTANCE;
            case 14:
                Set hiddenSet = (Set) this.first;
                HideScope scope = (HideScope) this.second;
                boolean newSelection = (Boolean) p0;
                AppSettings appSettings = AppSettings.INSTANCE;
                Iterable newSet;
                if (newSelection) {
                    newSet = CollectionFilters.including(hiddenSet, scope);
                } else {
                    newSet = CollectionFilters.excluding(hiddenSet, scope);
                }
                AppSettings.hideScope.setValue(newSet);
                SharedPreferences sharedPreferences = AppSettings.prefs;
                if (sharedPreferences != null) {
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    if (edit != null) {
                        ArrayList<String> scopeNames = new ArrayList<>(CollectionUtils.sizeHint(newSet, 10));
                        for (HideScope hidden : (Iterable<HideScope>) newSet) {
                            scopeNames.add(hidden.name());
                        }
                        SharedPreferences.Editor putStringSet = edit.putStringSet("hideScope", CollectionJoiner.toLinkedSet(scopeNames));
                        if (putStringSet != null) {
                            putStringSet.apply();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 15:
                TextLayoutInfo textLayoutInfo = (TextLayoutInfo) this.first;
                ModifierConfig modifierConfig = (ModifierConfig) this.second;
                CanvasDrawer drawer = (CanvasDrawer) p0;
                CanvasDrawer.drawStrokePathWith(drawer, textLayoutInfo, 0, 0, modifierConfig.origin, 4);
                return Unit.INSTANCE;
            case 16:
                Function1 onFrame = (Function1) this.first;
                ClockHolder cancel = (ClockHolder) this.second;
                Integer changed = (Integer) p0;
                cancel.setTime(SystemClock.uptimeMillis());
                onFrame.invoke(changed);
                return Unit.INSTANCE;
            case 17:
                AnnotationController self3 = (AnnotationController) this.first;
                ProxyTarget invalidateAccessibility = (ProxyTarget) this.second;
                return new ProxyFactory(self3, invalidateAccessibility, 12);
            case 18:
                DragSession tracker = (DragSession) this.first;
                DragTarget clipParams = (DragTarget) this.second;
                DragPoint point = (DragPoint) p0;
                tracker.tracker.dispatch(point, clipParams);
                return Unit.INSTANCE;
            case 19:
                MutableStateBox content = (MutableStateBox) this.first;
                MutableStateBox bounds = (MutableStateBox) this.second;
                PackedSize newSize = (PackedSize) p0;
                float scale2 = ((Number) content.getValue()).floatValue();
                float width = Float.intBitsToFloat((int) (newSize.packed >> 32)) * scale2;
                float height = Float.intBitsToFloat((int) (newSize.packed & 0xffffffffL)) * scale2;
                if (Float.intBitsToFloat((int) (((PackedSize) bounds.getValue()).packed >> 32)) != width
                        || Float.intBitsToFloat((int) (((PackedSize) bounds.getValue()).packed & 0xffffffffL)) != height) {
                    long packed = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
                    bounds.setValue(new PackedSize(packed));
                }
                return Unit.INSTANCE;
            case 20:
                StyleResolver resolver = (StyleResolver) this.first;
                ProviderHolder providers = (ProviderHolder) this.second;
                DrawScope drawScope = (DrawScope) p0;
                PainterHolder painterHolder = resolver.createOutline(drawScope.drawContext.size(), drawScope.drawContext.getLayoutDirection(), drawScope);
                ContinuationTask2 builder = new ContinuationTask2(painterHolder, providers, 21);
                return drawScope.drawWith(new DelegatingFunction(17, builder));
            case 21:
                PainterHolder state4 = (PainterHolder) this.first;
                ProviderHolder context = (ProviderHolder) this.second;
                ContentScope contentScope = (ContentScope) p0;
                PainterDrawer.draw(contentScope, state4, ((ColorHolder) context.provider.get()).config);
                return Unit.INSTANCE;
            case 22:
                MutableStateBox stateBox = (MutableStateBox) this.first;
                MutableInteractionSource stateRef = (MutableInteractionSource) this.second;
                return new ProxyFactory(stateBox, stateRef, 13);
            case 23:
                TextLayoutInput textLayoutInput = (TextLayoutInput) this.first;
                IntState flags = ((ModifierOwner) this.second).state;
                LazyHolder lazyHolder = (LazyHolder) p0;
                TextStyleSource textStyleSource = (TextStyleSource) textLayoutInput.styleSource;
                SpanStyleBundle bundle = textStyleSource.bundle();
                TextUnit start = bundle != null ? bundle.start : null;
                SpanStyleBundle endBundle;
                TextUnit end = (flags.get() & 1) != 0 && (endBundle = textStyleSource.bundle()) != null ? endBundle.end : null;
                if (start != null) {
                    end = start.plus(end);
                }
                SpanStyleBundle topBundle;
                TextUnit top = (2 & flags.get()) != 0 && (topBundle = textStyleSource.bundle()) != null ? topBundle.top : null;
                if (end != null) {
                    top = end.plus(top);
                }
                SpanStyleBundle bottomBundle;
                TextUnit bottom = (flags.get() & 4) != 0 && (bottomBundle = textStyleSource.bundle()) != null ? bottomBundle.bottom : null;
                TextUnit letterSpacing = top != null ? top.plus(bottom) : bottom;
                Deferred lastSpanClosed = new Deferred();
                lazyHolder.value = lazyHolder.loader.create(new InsetBlock(lastSpanClosed, textLayoutInput, letterSpacing, 25));
                return Unit.INSTANCE;
            case 24:
                TextFieldController holder = (TextFieldController) this.first;
                TextLayoutInput textFieldSize = (TextLayoutInput) this.second;
                TextEditor editor = (TextEditor) p0;
                TextRange selectionRange = holder.selection;
                MutableState2 tag = holder.state;
                TextLayoutResult currentResult = (TextLayoutResult) tag.getValue();
                TextRange layoutText;
                LayoutRequest layoutRequest;
                if (currentResult != null && (layoutRequest = currentResult.request) != null) {
                    layoutText = layoutRequest.text;
                } else {
                    layoutText = null;
                }
                PathHolder path = null;
                if (EqualityUtils.areEqual(selectionRange, layoutText)) {
                    TextLayoutResult result = (TextLayoutResult) tag.getValue();
                    if (result != null) {
                        TextLayoutLines layout = result.lines;
                        TextLayoutInput computedInput = TextFieldController.resolveInput(textFieldSize, result);
                        if (computedInput != null) {
                            int rangeEnd = computedInput.end;
                            int rangeStart = computedInput.start;
                            path = result.getPathForRange(rangeStart, rangeEnd);
                            CharPosition startPos = result.caretPositionFor(rangeStart);
                            int lastIndex = rangeEnd - 1;
                            CharPosition endPos = result.caretPositionFor(lastIndex);
                            float closeX = layout.lineOf(rangeStart) == layout.lineOf(lastIndex) ? Math.min(endPos.left, startPos.left) : 0.0f;
                            float top24 = startPos.top;
                            // Packs (closeX, top24) and negates both coordinates.
                            path.setBounds(((long) Float.floatToRawIntBits(closeX) << 32
                                    | 0xffffffffL & Float.floatToRawIntBits(top24)) ^ 0x8000000080000000L);
                        }
                    }
                }
                SelectionHandle handle = path != null ? new SelectionHandle(path) : null;
                if (handle != null) {
                    editor.setHandle(handle);
                    editor.setActive(true);
                }
                return Unit.INSTANCE;
            case 25:
                List initialAnchors = (List) this.first;
                List finalAnchors = (List) this.second;
                CanvasDrawer canvasDrawer = (CanvasDrawer) p0;
                if (initialAnchors != null) {
                    int initialCount = initialAnchors.size();
                    for (int i = 0; i < initialCount; i++) {
                        CacheEntry data = (CacheEntry) initialAnchors.get(i);
                        CanvasDrawer.draw(canvasDrawer, (TextLayoutInfo) data.first, ((Offset) data.second).packed);
                    }
                }
                if (finalAnchors != null) {
                    int finalCount = finalAnchors.size();
                    for (int i2 = 0; i2 < finalCount; i2++) {
                        CacheEntry data2 = (CacheEntry) finalAnchors.get(i2);
                        TextLayoutInfo label2 = (TextLayoutInfo) data2.first;
                        Function0 offsetProvider = (Function0) data2.second;
                        CanvasDrawer.draw(canvasDrawer, label2, offsetProvider != null ? ((Offset) offsetProvider.invoke()).packed : 0L);
                    }
                }
                return Unit.INSTANCE;
            case 26:
                SubmitController submitController = (SubmitController) this.first;
                MutableStateBox pending = (MutableStateBox) this.second;
                String message = (String) p0;
                pending.setValue(Boolean.FALSE);
                ResultHandler resultHandler = new ResultHandler(19);
                CoroutineBuilders.launch(submitController.scope, null, null, new SubmitTask(submitController, message, resultHandler, null, 14), 3);
                return Unit.INSTANCE;
            case 27:
                ArrayList quoteSources = (ArrayList) this.first;
                QuoteFilter quoteFilter = (QuoteFilter) this.second;
                String source = (String) p0;
                List blocks = QuoteParser.parseBlocks(source);
                if (!quoteSources.isEmpty() && !blocks.isEmpty()) {
                    List sourceLines = StringOps.split(source, new char[]{});
                    ArrayList lines = new ArrayList<>(sourceLines);
                    boolean endsWithNewline = StringMatch.endsWith(source, "\n", false);
                    boolean anyReplaced = false;
                    for (QuoteBlock block : (List<QuoteBlock>) CollectionJoiner.sortedWith(blocks, new BlockComparator(0))) {
                        if (quoteFilter.accepts(block.from, block.to)) {
                            LineRange found = QuoteParser.findLines(block, lines);
                            if (found != null) {
                                int endLine = found.last;
                                int startLine = found.first;
                                int endExclusive = endLine + 1;
                                List quoted = CollectionJoiner.toList(lines.subList(startLine, endExclusive));
                                String spacer = " ";
                                List replacement;
                                if (!quoted.isEmpty()) {
                                    CacheEntry split = QuoteParser.splitTrailer(quoted);
                                    List body = (List) split.first;
                                    String trailer = (String) split.second;
                                    String formatted = QuoteFormatter.format(quoteSources, CollectionJoiner.joinToString(body, "\n", null, null, null, 62));
                                    if (formatted != null) {
                                        if (formatted.codePoints().noneMatch(new CodePointTest(9))) {
                                            replacement = NoItems.INSTANCE;
                                        } else {
                                            List formattedLines = StringOps.split(formatted, new char[]{});
                                            ArrayList newLines = new ArrayList<>(formattedLines);
                                            if (trailer != null) {
                                                String lastLine = (String) CollectionJoiner.last(newLines);
                                                int lastLineIndex = newLines.size() - 1;
                                                if (!StringOps.isBlank(lastLine)) {
                                                    trailer = FormatUtils.concat(lastLine, " ", trailer);
                                                }
                                                newLines.set(lastLineIndex, trailer);
                                            }
                                            String firstLine = (String) CollectionJoiner.first(quoted);
                                            String prefix = "> ";
                                            int firstLength = firstLine.length();
                                            int pos = 0;
                                            String indent;
                                            // Leading spaces and tabs of the first quoted line.
                                            while (true) {
                                                if (pos >= firstLength) {
                                                    indent = firstLine;
                                                    break;
                                                }
                                                char charAt = firstLine.charAt(pos);
                                                if (charAt != ' ' && charAt != '\t') {
                                                    indent = firstLine.substring(0, pos);
                                                    break;
                                                }
                                                pos++;
                                            }
                                            String rest = firstLine.substring(indent.length());
                                            if (StringMatch.startsWith(rest, ">", false)) {
                                                if (!StringMatch.startsWith(rest, "> ", false)) {
                                                    spacer = "";
                                                }
                                                prefix = FormatUtils.concat(indent, ">", spacer);
                                            }
                                            ArrayList prefixed = new ArrayList<>(CollectionUtils.sizeHint(newLines, 10));
                                            replacement = prefixed;
                                            int newCount = newLines.size();
                                            int lineIndex = 0;
                                            while (lineIndex < newCount) {
                                                Object element = newLines.get(lineIndex);
                                                lineIndex++;
                                                String line = (String) element;
                                                prefixed.add(StringOps.trimTrailing(new StringBuilder(prefix).append(line).toString())
                                                        .toString());
                                            }
                                        }
                                    } else {
                                        replacement = null;
                                    }
                                } else {
                                    replacement = null;
                                }
                                if (replacement != null) {
                                    replace: {
                                        if (replacement.isEmpty()) {
                                            Object emptyRange = LineProgression.EMPTY;
                                            LineRange blockRange = block.range;
                                            int anchorLine = block.anchorLine;
                                            int rangeFirst = blockRange.first;
                                            int rangeLast = Math.min(blockRange.last, lines.size() - 1);
                                            LineRange clamped = new LineProgression(rangeFirst, rangeLast, 1);
                                            int clampedLast = clamped.last;
                                            if (!(clamped instanceof Collection) || !((Collection) clamped).isEmpty()) {
                                                Iterator iterator = clamped.iterator();
                                                while (true) {
                                                    LineIterator lineIterator = (LineIterator) iterator;
                                                    if (!lineIterator.hasNext) {
                                                        break;
                                                    }
                                                    int nextInt = lineIterator.nextInt();
                                                    if (nextInt <= endLine && startLine <= nextInt || (nextInt == anchorLine
                                                            || StringOps.isBlank((CharSequence) lines.get(nextInt)))) {
                                                        continue;
                                                    }
                                                    while (++endLine <= clampedLast && endLine != anchorLine
                                                            && StringOps.isBlank((CharSequence) lines.get(endLine))) {}
                                                    lines.subList(startLine, endLine).clear();
                                                    break replace;
                                                }
                                            }
                                            int keepTail = endsWithNewline ? lines.size() - 1 : -1;
                                            int removeFrom = clamped.first;
                                            int lastBlank = clampedLast;
                                            int removeTo;
                                            while (true) {
                                                removeTo = lastBlank + 1;
                                                if (removeTo >= lines.size() || removeTo == keepTail
                                                        || !StringOps.isBlank((CharSequence) lines.get(removeTo))) {
                                                    break;
                                                }
                                                lastBlank = removeTo;
                                            }
                                            if (lastBlank == clampedLast) {
                                                while (true) {
                                                    int previous = removeFrom - 1;
                                                    if (previous < 0 || !StringOps.isBlank((CharSequence) lines.get(previous))) {
                                                        break;
                                                    }
                                                    removeFrom--;
                                                }
                                            }
                                            lines.subList(removeFrom, removeTo).clear();
                                        } else {
                                            lines.subList(startLine, endExclusive).clear();
                                            lines.addAll(startLine, replacement);
                                        }
                                    }
                                    anyReplaced = true;
                                }
                            }
                        }
                    }
                    if (anyReplaced) {
                        return CollectionJoiner.joinToString(lines, "\n", null, null, null, 62);
                    }
                }
                return null;
            case 28:
                DocSection section = (DocSection) this.first;
                String replacementText = (String) this.second;
                DocLines docLines = (DocLines) p0;
                String sectionId = section.id;
                List docLineList = docLines.lines;
                DocSection target = docLines.section(sectionId);
                if (target != null) {
                    LineRange targetRange = target.range;
                    if (target.isReplaceable()) {
                        ArrayList updated = new ArrayList<>(docLineList);
                        Number trailerIndex = target.trailerIndex;
                        String trailerLine;
                        if (trailerIndex != null) {
                            trailerLine = (String) docLineList.get(trailerIndex.intValue());
                        } else {
                            trailerLine = null;
                        }
                        List replacementLines = StringOps.split(StringOps.stripChar(replacementText, '\n'), new char[]{});
                        ArrayList newSectionLines = new ArrayList<>(replacementLines);
                        if (trailerLine != null) {
                            newSectionLines.add(trailerLine);
                        }
                        updated.subList(targetRange.first, targetRange.last + 1).clear();
                        updated.addAll(targetRange.first, newSectionLines);
                        return CollectionJoiner.joinToString(updated, "\n", null, null, null, 62);
                    }
                }
                return null;
            default:
                DocSection draftSection = (DocSection) this.first;
                SectionDraft draft = (SectionDraft) this.second;
                DocLines draftLines = (DocLines) p0;
                String draftSectionId = draftSection.id;
                String draftText = draft.text;
                return draftLines.rewriteSection(draftSectionId, draft.items.size(), draftText);
        }
    }
}
