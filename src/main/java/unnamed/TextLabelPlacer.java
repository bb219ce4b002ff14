package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TextLabelPlacer implements DrawFunction {
    public final TextLabelParams params;
    public final nv1 itemsGetter;
    public final AnnotationController layoutInfo;
    public final float padding;
    public final float scale;
    public final nv1 mapGetter;
    public final CoroutineScope2 scope;
    public final PdfPageCache callback;

    public TextLabelPlacer(TextLabelParams params, nv1 itemsGetter, AnnotationController layoutInfo, float padding, float scale, nv1 mapGetter, CoroutineScope2 scope, PdfPageCache callback) {
        this.params = params;
        this.itemsGetter = itemsGetter;
        this.layoutInfo = layoutInfo;
        this.padding = padding;
        this.scale = scale;
        this.mapGetter = mapGetter;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        List points = (List) obj;
        points.getClass();
        TextLabelParams params = this.params;
        no2 model = (no2) params.modelState.getValue();
        List items = (List) this.itemsGetter.invoke();
        AnnotationController layoutInfo = this.layoutInfo;
        List empty = se1.h;
        if (layoutInfo != null && model != null && items != null) {
            TextShape textShape = params.textShape;
            Map anchors = (Map) this.mapGetter.invoke();
            textShape.getClass();
            anchors.getClass();
            List results;
            if (points.size() < 2) {
                results = empty;
            } else {
                // Bounding box of the stroke points, widened by half the padding on every side.
                float half = this.padding / 2.0f;
                Iterator minXIterator = points.iterator();
                if (!minXIterator.hasNext()) {
                    ProviderOptionsSupport.throwNoSuchElement();
                    return null;
                }
                float pointMinX = Float.intBitsToFloat((int) (((PackedOffset) minXIterator.next()).packedValue >> 32));
                while (minXIterator.hasNext()) {
                    pointMinX = Math.min(pointMinX, Float.intBitsToFloat((int) (((PackedOffset) minXIterator.next()).packedValue >> 32)));
                }
                float left = pointMinX - half;
                Iterator minYIterator = points.iterator();
                if (!minYIterator.hasNext()) {
                    ProviderOptionsSupport.throwNoSuchElement();
                    return null;
                }
                float pointMinY = Float.intBitsToFloat((int) (((PackedOffset) minYIterator.next()).packedValue & 4294967295L));
                while (minYIterator.hasNext()) {
                    pointMinY = Math.min(pointMinY, Float.intBitsToFloat((int) (((PackedOffset) minYIterator.next()).packedValue & 4294967295L)));
                }
                float top = pointMinY - half;
                Iterator maxXIterator = points.iterator();
                if (!maxXIterator.hasNext()) {
                    ProviderOptionsSupport.throwNoSuchElement();
                    return null;
                }
                float pointMaxX = Float.intBitsToFloat((int) (((PackedOffset) maxXIterator.next()).packedValue >> 32));
                while (maxXIterator.hasNext()) {
                    pointMaxX = Math.max(pointMaxX, Float.intBitsToFloat((int) (((PackedOffset) maxXIterator.next()).packedValue >> 32)));
                }
                float right = pointMaxX + half;
                Iterator maxYIterator = points.iterator();
                if (!maxYIterator.hasNext()) {
                    ProviderOptionsSupport.throwNoSuchElement();
                    return null;
                }
                float pointMaxY = Float.intBitsToFloat((int) (((PackedOffset) maxYIterator.next()).packedValue & 4294967295L));
                while (maxYIterator.hasNext()) {
                    pointMaxY = Math.max(pointMaxY, Float.intBitsToFloat((int) (((PackedOffset) maxYIterator.next()).packedValue & 4294967295L)));
                }
                float bottom = pointMaxY + half;
                ArrayList labels = new ArrayList();
                results = labels;
                ArrayList visible = new ArrayList();
                for (Object item : items) {
                    CharPosition bounds = textShape.boundsFor(((ContentBlock) item).id, model);
                    if (bounds != null && bounds.bottom - bounds.top > 0.0f
                            && (bounds.left < right & left < bounds.right & bounds.top < bottom & top < bounds.bottom)) {
                        visible.add(item);
                    }
                }
                // Screen rectangles of every text line of each visible block, keyed by block id.
                int capacity = MapFactory.capacity(CollectionUtils.sizeOrDefault(visible, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                LinkedHashMap lineRects = new LinkedHashMap(capacity);
                Iterator visibleIterator = visible.iterator();
                while (visibleIterator.hasNext()) {
                    String id = ((ContentBlock) visibleIterator.next()).id;
                    SearchEntry entry = textShape.entries.get(id);
                    List lines = empty;
                    LaidOutText layout;
                    if (entry != null && (layout = entry.layoutResult) != null) {
                        ParagraphSet paragraph = layout.paragraphs;
                        CharPosition layoutBounds = textShape.boundsFor(id, model);
                        if (layoutBounds != null) {
                            long origin = layoutBounds.topLeft();
                            int lineCount = paragraph.lineCount;
                            fg2 lineRange = IntRangeUtils.until(0, lineCount);
                            ArrayList lineBounds = new ArrayList(CollectionUtils.sizeOrDefault(lineRange, 10));
                            Iterator lineIterator = lineRange.iterator();
                            while (lineIterator.hasNext()) {
                                int line = ((IndexIterator) lineIterator).nextInt();
                                float lineLeft = layout.lineLeft(line);
                                float lineTop = paragraph.lineTop(line);
                                float lineRight = layout.lineRight(line);
                                float lineBottom = paragraph.lineBottom(line);
                                float originX = Float.intBitsToFloat((int) (origin >> 32));
                                float originY = Float.intBitsToFloat((int) (origin & 4294967295L));
                                lineBounds.add(new CharPosition(originX + lineLeft, originY + lineTop, originX + lineRight, originY + lineBottom));
                            }
                            lines = lineBounds;
                        }
                    }
                    ArrayList rects = new ArrayList(CollectionUtils.sizeOrDefault(lines, 10));
                    for (CharPosition lineBound : (List<CharPosition>) lines) {
                        rects.add(new RectData(lineBound.left, lineBound.top, lineBound.right, lineBound.bottom));
                    }
                    lineRects.put(id, rects);
                }
                float[] coords = new float[points.size() * 2];
                Iterator pointIterator = points.iterator();
                int index = 0;
                while (pointIterator.hasNext()) {
                    Object point = pointIterator.next();
                    int nextIndex = index + 1;
                    if (index < 0) {
                        CollectionUtils.indexOverflow();
                        throw null;
                    }
                    long packed = ((PackedOffset) point).packedValue;
                    int offset = index * 2;
                    coords[offset] = Float.intBitsToFloat((int) (packed >> 32));
                    coords[offset + 1] = Float.intBitsToFloat((int) (packed & 4294967295L));
                    index = nextIndex;
                }
                ArrayList allRects = CollectionUtils.flatten(lineRects.values());
                float scale = this.scale;
                float margin = 24.0f * scale;
                float[] outline = ScoreUtils.resamplePath(coords, scale);
                List covered;
                if (outline.length == 0) {
                    covered = empty;
                } else {
                    int count = outline.length / 2;
                    float outlineMaxY = -3.4028235E38f;
                    float outlineMinY = Float.MAX_VALUE;
                    float outlineMinX = Float.MAX_VALUE;
                    float outlineMaxX = -3.4028235E38f;
                    for (int i = 0; i < count; i++) {
                        int xIndex = i * 2;
                        outlineMinX = Math.min(outlineMinX, outline[xIndex]);
                        outlineMaxX = Math.max(outlineMaxX, outline[xIndex]);
                        int yIndex = xIndex + 1;
                        outlineMinY = Math.min(outlineMinY, outline[yIndex]);
                        outlineMaxY = Math.max(outlineMaxY, outline[yIndex]);
                    }
                    ArrayList nearby = new ArrayList();
                    for (Object rect : allRects) {
                        RectData rectData = (RectData) rect;
                        if (rectData.x1 >= outlineMinX - margin && rectData.x0 <= outlineMaxX + margin && rectData.y1 >= outlineMinY - margin && rectData.y0 <= outlineMaxY + margin) {
                            nearby.add(rect);
                        }
                    }
                    covered = ScoreUtils.simplifyStrokes(outline, null, nearby, 0.0f);
                }
                Iterator blockIterator = visible.iterator();
                while (blockIterator.hasNext()) {
                    ContentBlock block = (ContentBlock) blockIterator.next();
                    String blockId = block.id;
                    CharPosition blockBounds = textShape.boundsFor(blockId, model);
                    if (blockBounds == null) {
                        continue;
                    }
                    float blockBottom = blockBounds.bottom;
                    float blockTop = blockBounds.top;
                    QuoteAnchor anchor = (QuoteAnchor) anchors.get(block.id);
                    if (anchor == null) {
                        continue;
                    }
                    ArrayList segments = anchor.segments;
                    List blockLines = (List) lineRects.get(blockId);
                    if (blockLines == null) {
                        blockLines = empty;
                    }
                    String text = block.text;
                    if (text == null) {
                        text = block.alternateText;
                        if (text == null) {
                            text = "";
                        }
                    }
                    if (!blockLines.isEmpty() && text.length() > 0 && !segments.isEmpty() && !block.isHidden()) {
                        // Character range of the block text that the stroke covers on its lines.
                        LabelPositionFunction positionOf = new LabelPositionFunction(textShape, block, model, 7);
                        int rangeStart = Integer.MAX_VALUE;
                        int rangeEnd = Integer.MIN_VALUE;
                        for (RectData coveredRect : (List<RectData>) covered) {
                            Iterator lineIterator = blockLines.iterator();
                            int lineIndex = 0;
                            while (lineIterator.hasNext()) {
                                int nextLineIndex = lineIndex + 1;
                                RectData lineRect = (RectData) lineIterator.next();
                                if (!(lineRect.top() < coveredRect.y0) && !(lineRect.top() > coveredRect.y1)) {
                                    Integer startOffset = (Integer) positionOf.invoke(lineIndex, Float.valueOf(coveredRect.x0));
                                    if (startOffset != null) {
                                        int startValue = startOffset.intValue();
                                        Integer endOffset = (Integer) positionOf.invoke(lineIndex, Float.valueOf(coveredRect.x1));
                                        if (endOffset != null) {
                                            int endValue = endOffset.intValue();
                                            rangeStart = Math.min(rangeStart, Math.min(startValue, endValue));
                                            rangeEnd = Math.max(rangeEnd, Math.max(startValue, endValue));
                                        }
                                    }
                                }
                                lineIndex = nextLineIndex;
                            }
                        }
                        fg2 range;
                        if (rangeEnd > rangeStart) {
                            range = IntRangeUtils.until(rangeStart, rangeEnd);
                        } else {
                            range = null;
                        }
                        if (range == null) {
                            continue;
                        }
                        int spanStart = IntRangeUtils.coerceIn(range.h, 0, text.length());
                        int spanEnd = IntRangeUtils.coerceIn(range.i + 1, spanStart, text.length());
                        if (spanEnd > spanStart) {
                            labels.add(new LabelSpan(block, anchor, spanStart, spanEnd));
                            continue;
                        }
                    }
                    // Otherwise match the anchor's segments against the vertical extent of the stroke.
                    Math.max(blockBounds.left, left);
                    float clampedTop = Math.max(blockTop, top);
                    Math.min(blockBounds.right, right);
                    float clampedBottom = Math.min(blockBottom, bottom);
                    float height = blockBottom - blockTop;
                    if (!(height <= 0.0f)) {
                        ArrayList segmentScorerA = TextRangeUtils.segmentInfos(anchor);
                        if (!segmentScorerA.isEmpty()) {
                            boolean hidden = block.isHidden();
                            CacheEntry cursors = textShape.cursorsOf(blockId, model);
                            TextCursor startCursor = (TextCursor) cursors.first;
                            TextCursor endCursor = (TextCursor) cursors.second;
                            SegmentScorer segmentScorer = new SegmentScorer(startCursor, endCursor, 4);
                            Double topPosition = LabelCostUtils.positionAt(blockBounds, height, block, segmentScorerA, segmentScorer, clampedTop);
                            if (topPosition != null) {
                                double topValue = topPosition.doubleValue();
                                Double bottomPosition = LabelCostUtils.positionAt(blockBounds, height, block, segmentScorerA, segmentScorer, clampedBottom);
                                if (bottomPosition != null) {
                                    double bottomValue = bottomPosition.doubleValue();
                                    ArrayList segmentList = new ArrayList(CollectionUtils.sizeOrDefault(segments, 10));
                                    Iterator segmentIterator = segments.iterator();
                                    while (segmentIterator.hasNext()) {
                                        PageSegment contentBlockSegment = (PageSegment) segmentIterator.next();
                                        segmentList.add(new CharSegment(contentBlockSegment.pageIndex + 1, TextRangeUtils.segmentBounds(contentBlockSegment), contentBlockSegment.offset, contentBlockSegment.count));
                                    }
                                    int firstInfoIndex = ((SegmentInfo) CollectionJoiner.first(segmentScorerA)).index;
                                    double upper = Math.max(topValue, bottomValue);
                                    double lower = Math.min(topValue, bottomValue);
                                    Double hiddenLimit = null;
                                    if (hidden) {
                                        Iterator boundsIterator = segmentList.iterator();
                                        if (boundsIterator.hasNext()) {
                                            double maxEnd = ((CharSegment) boundsIterator.next()).bounds.end;
                                            while (boundsIterator.hasNext()) {
                                                maxEnd = Math.max(maxEnd, ((CharSegment) boundsIterator.next()).bounds.end);
                                            }
                                            hiddenLimit = Double.valueOf(maxEnd);
                                        }
                                    }
                                    if (hiddenLimit != null) {
                                        upper = Math.min(upper, hiddenLimit.doubleValue());
                                    }
                                    hg2 indices = CollectionUtils.indices(segmentList);
                                    SegmentTransform transform = new SegmentTransform(4, segmentList);
                                    Iterable sorted = CollectionJoiner.sortedWith(indices, new SegmentPredicate(transform, segmentList, 1));
                                    ArrayList matched = new ArrayList();
                                    for (Object next : sorted) {
                                        int segmentIndex = ((Number) next).intValue();
                                        if (((CharSegment) segmentList.get(segmentIndex)).index == firstInfoIndex && ((CharSegment) segmentList.get(segmentIndex)).bounds.end >= lower && ((CharSegment) segmentList.get(segmentIndex)).bounds.start <= upper) {
                                            matched.add(next);
                                        }
                                    }
                                    if (!matched.isEmpty()) {
                                        int textLength = anchor.text.length();
                                        hg2 matchRange;
                                        if (!matched.isEmpty()) {
                                            Iterator startIterator = matched.iterator();
                                            if (!startIterator.hasNext()) {
                                                ProviderOptionsSupport.throwNoSuchElement();
                                                return null;
                                            }
                                            int minStart = ((CharSegment) segmentList.get(((Number) startIterator.next()).intValue())).start;
                                            while (startIterator.hasNext()) {
                                                int segmentStart = ((CharSegment) segmentList.get(((Number) startIterator.next()).intValue())).start;
                                                if (minStart > segmentStart) {
                                                    minStart = segmentStart;
                                                }
                                            }
                                            Iterator endIterator = matched.iterator();
                                            if (!endIterator.hasNext()) {
                                                ProviderOptionsSupport.throwNoSuchElement();
                                                return null;
                                            }
                                            int firstIndex = ((Number) endIterator.next()).intValue();
                                            int maxEnd = ((CharSegment) segmentList.get(firstIndex)).start + ((CharSegment) segmentList.get(firstIndex)).length;
                                            while (endIterator.hasNext()) {
                                                int nextIndex = ((Number) endIterator.next()).intValue();
                                                int segmentStart = ((CharSegment) segmentList.get(nextIndex)).start;
                                                int segmentEnd = ((CharSegment) segmentList.get(nextIndex)).length + segmentStart;
                                                if (maxEnd < segmentEnd) {
                                                    maxEnd = segmentEnd;
                                                }
                                            }
                                            int limitedEnd = Math.min(maxEnd, textLength);
                                            if (limitedEnd > minStart) {
                                                matchRange = IntRangeUtils.until(minStart, limitedEnd);
                                            } else {
                                                matchRange = null;
                                            }
                                        } else {
                                            matchRange = null;
                                        }
                                        labels.add(new LabelMatch(block, anchor, matched, matchRange));
                                    }
                                }
                            }
                        }
                    }
                }
            }
            CoroutineBuilders.launch(this.scope, null, null, new LabelLaunch(results, layoutInfo, this.callback, null, 23), 3);
        }
        return ca7.a;
    }
}
