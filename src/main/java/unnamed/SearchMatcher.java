/*
 * Maps pointer positions onto on-screen text and turns them into matches within an indexed
 * document. findOffset locates the character under a position, first among cached laid-out entries
 * and then among the visible text blocks of a TextShape. toSegment converts such a hit into a node
 * span through the document index. resolveMatch turns a span into a SpanMatch with its source
 * ranges and keeps it only if one of those ranges is laid out. These steps share the coordinates,
 * index and cache fields, which must be set from outside before the methods return anything but
 * null.
 */
package unnamed;

import android.content.Context;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SearchMatcher {
    public final Context context;
    public final HighlightSession session;
    /**
     * Maps text keys to SearchEntry objects. Entries without a layout or an anchor are skipped by
     * the lookups.
     */
    public final HashMap cache;
    /**
     * Frame for all positions. findOffset and resolveMatch return null while it is null or while
     * isAttached returns false.
     */
    public no2 coordinates;
    /**
     * Set from outside. toSegment and resolveMatch return null while it is null.
     */
    public DocumentIndex index;
    public final IntState state;
    public SpanMatch selection;

    public SearchMatcher(CoroutineScope2 scope, Context context) {
        scope.getClass();
        context.getClass();
        this.context = context;
        // The session gets a reference to animationsOff, so it can query the system setting each
        // time it needs it. Its listener is attached after construction because the listener needs
        // both the session and this matcher.
        HighlightSession session = new HighlightSession(scope, new MethodRef(0, this, SearchMatcher.class, "animationsOff", "animationsOff()Z", 0, 7));
        session.listener = new SessionCallback(session, this, 1);
        this.session = session;
        this.state = IntState.of(0);
        this.cache = new HashMap<>();
    }

    /** Whether the system has animations off: its animator duration scale is 0. */
    public final boolean animationsOff() {
        // A missing setting falls back to 1.0, which counts as animations on.
        float scale = Settings.Global.getFloat(this.context.getContentResolver(),
                Settings.Global.ANIMATOR_DURATION_SCALE, 1.0F);
        return scale == 0.0F;
    }

    /**
     * Returns the character index under a position given relative to the layout, or null when the
     * text is empty or nothing is hit.
     */
    public static Integer characterIndexAt(long position, LaidOutText layout) {
        int length = layout.input.text.value.length();
        if (length == 0) {
            return null;
        }
        // Checks the character at the position and the one before it, with some tolerance.
        int[] candidates = new int[2];
        // The offset at the point is tried first and the one before it second. Candidates outside
        // the text, such as -1 when the offset is 0, are skipped.
        int offset = layout.paragraphs.offsetAt(position);
        candidates[0] = offset;
        candidates[1] = offset - 1;
        for (int i = 0; i < 2; i++) {
            int candidate = candidates[i];
            if (candidate >= 0 && candidate < length) {
                CharPosition box = layout.boundingBox(candidate);
                // x sits as float bits in the high 32 bits and y in the low 32 bits. x may fall 1
                // pixel outside the box and y 2 pixels; with a box from left 10 to right 20, x
                // values of 9.5 and 20.8 both still hit.
                int x = (int) (position >> 32);
                if (Float.intBitsToFloat(x) >= box.left - 1.0F && Float.intBitsToFloat(x) <= box.right + 1.0F) {
                    int y = (int) (0xffffffffL & position);
                    if (Float.intBitsToFloat(y) >= box.top - 2.0F && Float.intBitsToFloat(y) <= box.bottom + 2.0F) {
                        return candidate;
                    }
                }
            }
        }
        return null;
    }

    public static void drawRange(ContentDrawingScope scope, LaidOutText layout, int start, int end, long offset, long color) {
        int length = layout.input.text.value.length();
        // Clamping keeps the range inside the text and the end no earlier than the start. For
        // example, start -3 and end 50 on 20 characters become 0 to 20, and an empty or reversed
        // range draws nothing.
        int from = MathUtils.clamp(start, 0, length);
        int to = MathUtils.clamp(end, from, length);
        if (to <= from) {
            return;
        }
        ShapePath path = layout.pathForRange(from, to);
        // The path is shifted by offset before drawing.
        path.translate(offset);
        DrawingScope.drawPath(scope, path, color, 0.0F, null, 60);
    }

    public final TextHit findOffset(long position, TextShape textShape) {
        no2 coordinates = this.coordinates;
        if (coordinates != null) {
            if (!coordinates.isAttached()) {
                coordinates = null;
            }
            if (coordinates != null) {
                // Cached entries are tried first. The first entry whose anchor box contains the
                // position decides the result, and a character miss there returns null instead of
                // falling back to the visible blocks.
                for (Map.Entry entry : (Set<Map.Entry>) this.cache.entrySet()) {
                    String key = (String) entry.getKey();
                    SearchEntry cacheEntry = (SearchEntry) entry.getValue();
                    LaidOutText layout = cacheEntry.layoutResult;
                    if (layout == null) {
                        continue;
                    }
                    no2 entryCoordinates = cacheEntry.anchor;
                    if (entryCoordinates != null) {
                        if (!entryCoordinates.isAttached()) {
                            entryCoordinates = null;
                        }
                        if (entryCoordinates == null) {
                            continue;
                        }
                        // origin is the entry's top-left in the matcher's frame. The integer width
                        // and height are converted to floats and repacked as float bits to build
                        // the rectangle.
                        long origin = coordinates.localPositionOf(entryCoordinates, 0L);
                        float width = (int) (entryCoordinates.getSize() >> 32);
                        float height = (int) (entryCoordinates.getSize() & 0xffffffffL);
                        if (Rects.fromOffsetSize(origin,
                                (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL)
                                .contains(position)) {
                            // The position is made relative to the entry before the character
                            // lookup.
                            Integer characterIndex = characterIndexAt(PackedOffset.minus(position, origin), layout);
                            if (characterIndex != null) {
                                // The true flag makes toSegment resolve the key as a node key.
                                return new TextHit(characterIndex.intValue(), key, true);
                            }
                            return null;
                        }
                    }
                }
                // Fallback path: each visible block whose bounds contain the position is tried in
                // order. Blocks without a layout or bounds are skipped, and a character miss moves
                // on to the next block.
                ArrayList visible = textShape.visibleBounds(coordinates);
                int size = visible.size();
                int i = 0;
                while (i < size) {
                    Object next = visible.get(i);
                    i++;
                    CacheEntry pair = (CacheEntry) next;
                    String key = (String) pair.first;
                    if (((CharPosition) pair.second).contains(position)) {
                        LaidOutText layout = textShape.layoutFor(key);
                        if (layout == null) {
                            continue;
                        }
                        CharPosition bounds = textShape.boundsFor(key, coordinates);
                        if (bounds == null) {
                            continue;
                        }
                        Integer characterIndex = characterIndexAt(PackedOffset.minus(position, bounds.topLeft()), layout);
                        if (characterIndex != null) {
                            // The false flag makes toSegment treat the key as a group key.
                            return new TextHit(characterIndex.intValue(), key, false);
                        }
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Builds a match for one span of a node. The span's primary range selects the source ranges,
     * and its secondary range gives the text range.
     */
    public final SpanMatch resolveMatch(NodeSpan segment, TextShape textShape) {
        DocumentIndex index = this.index;
        if (index != null) {
            int position = segment.index;
            String key = segment.key;
            TextNode node = index.nodeFor(key);
            SpanMatch match = null;
            if (node != null) {
                PageTextInfo textInfo = (PageTextInfo) node.textInfo;
                List spans = textInfo.spans;
                NodeLine line = (NodeLine) node.line;
                // getOrNull yields null for a span index outside the list, and join then receives
                // null.
                SpanPair span = (SpanPair) CollectionHelper.getOrNull(position, spans);
                IndexRange primary = PageTextInfo.join(span != null ? span.primary : null, textInfo.primaryRanges);
                if (primary != null) {
                    SpanPair secondSpan = (SpanPair) CollectionHelper.getOrNull(position, spans);
                    IndexProgression secondary = PageTextInfo.join(secondSpan != null ? secondSpan.secondary : null, textInfo.secondaryRanges);
                    if (secondary != null) {
                        SourceMap segments = (SourceMap) node.segments;
                        SourceAnchor anchor = line.anchor;
                        List blockIds = line.blockIds;
                        List list;
                        // Source ranges come from the segment map when there is one. Without it,
                        // they come from each block's full text when there is no anchor or the
                        // block count is not 1, and otherwise from the anchor range of the single
                        // block.
                        if (segments != null) {
                            list = Segments.collect(primary, segments);
                        } else if (anchor == null || blockIds.size() != 1) {
                            ArrayList ranges = new ArrayList();
                            for (String blockId : (List<String>) blockIds) {
                                TextBlock2 block = (TextBlock2) index.blocks.get(blockId);
                                Range range;
                                if (block != null) {
                                    String text;
                                    // Figures and tables contribute their caption, other blocks
                                    // their text. Blocks missing from the index, or with null or
                                    // empty text, give no range.
                                    if (EqualityUtils.areEqual(block.getType(), "figure") || EqualityUtils.areEqual(block.getType(), "table")) {
                                        text = block.getCaption();
                                    } else {
                                        text = block.getText();
                                    }
                                    int length;
                                    if (text != null) {
                                        length = text.length();
                                    } else {
                                        length = 0;
                                    }
                                    range = length > 0 ? new Range(MathUtils.range(0, length), blockId) : null;
                                } else {
                                    range = null;
                                }
                                if (range != null) {
                                    ranges.add(range);
                                }
                            }
                            list = ranges;
                        } else {
                            list = CollectionUtils.listOf(new Range(anchor.range, (String) blockIds.get(0)));
                        }
                        // secondary.last is inclusive, so adding 1 makes an exclusive end, which
                        // is then capped at the text length. Secondary 4..9 on a 7-character node
                        // gives 4 to 7, and a start at or past the end gives no match.
                        int end = Math.min(secondary.last + 1, ((String) node.text).length());
                        if (!list.isEmpty()) {
                            int start = secondary.first;
                            if (end > start) {
                                match = new SpanMatch(MathUtils.range(start, end), key, list);
                            }
                        }
                    }
                }
            }
            // A match counts only if one of its ranges is currently laid out on screen.
            if (match != null) {
                no2 coordinates = this.coordinates;
                if (coordinates != null) {
                    if (!coordinates.isAttached()) {
                        coordinates = null;
                    }
                    if (coordinates != null) {
                        SearchEntry cacheEntry = (SearchEntry) this.cache.get(match.key);
                        if ((cacheEntry != null ? cacheEntry.layoutResult : null) != null) {
                            no2 entryCoordinates = cacheEntry.anchor;
                            // The match's own cache entry needs a layout and an attached anchor.
                            // The match is returned as soon as any of its ranges has bounds in the
                            // shape.
                            if (entryCoordinates != null && entryCoordinates.isAttached()) {
                                List ranges = match.ranges;
                                if (!ranges.isEmpty()) {
                                    Iterator iterator = ranges.iterator();
                                    while (iterator.hasNext()) {
                                        if (textShape.boundsFor(((Range) iterator.next()).key, coordinates) != null) {
                                            return match;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Converts a hit into a node key and span index, or returns null when there is no index or no
     * span fits.
     */
    public final NodeSpan toSegment(TextHit segmentOffset) {
        DocumentIndex index = this.index;
        if (index == null) {
            return null;
        }
        boolean cached = segmentOffset.cached;
        int position = segmentOffset.offset;
        String key = segmentOffset.key;
        // A cached hit already names a node, so the node's own lookup maps the offset, provided
        // the offset lies within the node's text.
        if (cached) {
            TextNode node = index.nodeFor(key);
            if (node != null && position >= 0 && position < ((String) node.text).length()) {
                Integer spanIndex = ((PageTextInfo) node.textInfo).indexOf(position);
                if (spanIndex != null) {
                    return new NodeSpan(key, spanIndex.intValue());
                }
            }
        } else {
            // The key names a group here. A missing group acts as empty and leads to null.
            List keys = (List) index.groups.get(key);
            if (keys == null) {
                keys = EmptyItems.INSTANCE;
            }
            String nodeKey;
            // With several nodes in the group, the first one whose anchor range contains the
            // offset wins, with the first node as a fallback. For example, anchors 0..9 and 10..19
            // with offset 12 pick the second node.
            if (keys.size() > 1) {
                Iterator iterator = keys.iterator();
                Object next;
                while (true) {
                    if (!iterator.hasNext()) {
                        next = null;
                        break;
                    }
                    next = iterator.next();
                    NodeLine line = (NodeLine) index.lines.get((String) next);
                    if (line == null) {
                        continue;
                    }
                    SourceAnchor anchor = line.anchor;
                    if (anchor == null) {
                        continue;
                    }
                    IndexProgression range = anchor.range;
                    if (range.first <= position && position <= range.last) {
                        break;
                    }
                }
                nodeKey = (String) next;
                if (nodeKey == null) {
                    nodeKey = (String) CollectionHelper.first(keys);
                }
            } else {
                nodeKey = (String) CollectionHelper.firstOrNull(keys);
            }
            if (nodeKey != null) {
                TextNode node = index.nodeFor(nodeKey);
                if (node != null) {
                    PageTextInfo textInfo = (PageTextInfo) node.textInfo;
                    boolean whole = textInfo.whole;
                    int spanIndex = 0;
                    // A node marked whole always maps to span 0.
                    if (whole) {
                        return new NodeSpan(nodeKey, 0);
                    }
                    SourceMap segments = (SourceMap) node.segments;
                    if (segments != null) {
                        List items = segments.items;
                        ArithmeticList source = new ArithmeticList(1, items);
                        StateUpdate keyFilter = new StateUpdate(key, 24);
                        // The segment items are filtered using the group key and mapped with the
                        // offset. The first resulting value is used as the offset within the node,
                        // and if there is none, no span is found.
                        MappedIterator hits = (MappedIterator) SequenceOps.map(new FilteredSequence(source, true, keyFilter), new HitDelegate(position, 10)).iterator();
                        Integer hit = (Integer) (!hits.hasNext() ? null : hits.next());
                        if (hit != null) {
                            int hitOffset = hit.intValue();
                            // Finds the index of the primary range containing hitOffset, bounds
                            // inclusive, and then the span whose primary range contains that
                            // index. Ranges 0..4 and 5..9 with hitOffset 7 give index 1, and a
                            // miss at either step returns null.
                            Iterator rangeIterator = textInfo.primaryRanges.iterator();
                            int rangeIndex = 0;
                            int foundSpan;
                            while (true) {
                                boolean hasNext = rangeIterator.hasNext();
                                foundSpan = -1;
                                if (!hasNext) {
                                    rangeIndex = -1;
                                    break;
                                }
                                IndexProgression range = (IndexRange) rangeIterator.next();
                                int first = range.first;
                                if (hitOffset <= range.last && first <= hitOffset) {
                                    break;
                                }
                                rangeIndex++;
                            }
                            Integer rangeResult = rangeIndex;
                            if (rangeIndex < 0) {
                                rangeResult = null;
                            }
                            Integer spanResult;
                            if (rangeResult != null) {
                                int rangePosition = rangeResult.intValue();
                                for (SpanPair span : (List<SpanPair>) textInfo.spans) {
                                    IndexProgression primary = span.primary;
                                    int first = primary.first;
                                    if (rangePosition <= primary.last && first <= rangePosition) {
                                        foundSpan = spanIndex;
                                        break;
                                    }
                                    spanIndex++;
                                }
                                spanResult = foundSpan;
                                if (foundSpan < 0) {
                                    spanResult = null;
                                }
                            } else {
                                spanResult = null;
                            }
                            if (spanResult != null) {
                                return new NodeSpan(nodeKey, spanResult.intValue());
                            }
                            return null;
                        }
                    }
                }
            }
        }
        return null;
    }
}
