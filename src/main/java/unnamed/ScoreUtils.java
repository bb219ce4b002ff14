/*
 * Geometry helpers that group the points of a freehand stroke into text-line rectangles, plus path
 * resampling and label styling. simplifyStrokes drops non-finite points and decides whether the
 * layout runs vertically; if so, it swaps x and y on the way in and back out. clusterStrokes
 * builds row spans from the stroke rectangles with weightedMedian and assigns each point to a span
 * through findNearestCluster. It keeps the dominant span and any strongly supported neighbours,
 * and pads each kept row horizontally. resamplePath separately densifies a polyline to an even
 * step.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public abstract class ScoreUtils {
    public static final Object lock = new Object();

    /**
     * The label colour is the palette's onSurface at 70% alpha; fontSize is passed through
     * unchanged.
     */
    public static final TextSpanStyle createLabelStyle(long fontSize, ComposeScope scope) {
        AppColors palette = (AppColors) scope.consume(ColorLocals.LOCAL);
        long baseColor = palette.onSurface;
        return new TextSpanStyle(ColorMath.withAlpha(0.7f, baseColor), fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65532);
    }

    /**
     * Points are interleaved x,y pairs, and a trailing unpaired value is ignored. Example:
     * [1,2,NaN,3,4,5] becomes [1,2,4,5].
     */
    public static float[] dropNonFinitePoints(float[] points) {
        int count = points.length / 2;
        float[] result = new float[count * 2];
        int index = 0;
        for (int i = 0; i < count; i++) {
            int src = i * 2;
            float x = points[src];
            float y = points[src + 1];
            // The abs comparison is false for NaN and both infinities, so a pair is dropped if
            // either coordinate is not finite.
            if (Math.abs(x) <= Float.MAX_VALUE && Math.abs(y) <= Float.MAX_VALUE) {
                int out = index;
                int newIndex = out + 1;
                result[out] = x;
                index = newIndex + 1;
                result[newIndex] = y;
            }
        }
        // Trims the buffer to the pairs actually kept.
        return Arrays.copyOf(result, index);
    }

    public static final StyledText buildStyledText(String text, Policy policy, TextSpanStyle style) {
        text.getClass();
        StyledTextBuilder builder = new StyledTextBuilder();
        builder.append(TextHelper.format(text));
        // With a policy, an en space separator and the policy label follow the formatted text, and
        // the label is put under the given style.
        if (policy != null) {
            builder.append("\u2002");
            int pos = builder.pushStyle(style);
            try {
                builder.append(policy.label);
            } finally {
                // Popping in finally keeps the builder's style stack balanced even if append
                // throws.
                builder.pop(pos);
            }
        }
        return builder.toStyledText();
    }

    public static List simplifyStrokes(float[] points, RectData bounds, ArrayList strokes, float paddingFactor) {
        float[] validPoints = dropNonFinitePoints(points);
        // An input with no finite pair returns se1.h without looking at the strokes.
        if (validPoints.length == 0) {
            return se1.h;
        }
        if (validPoints.length >= 2) {
            int count = validPoints.length / 2;
            float minX = 3.4028235E38f;
            float maxX = -3.4028235E38f;
            float minY = Float.MAX_VALUE;
            float maxY = -3.4028235E38f;

            for (int i = 0; i < count; i++) {
                int index = i * 2;
                minX = Math.min(minX, validPoints[index]);
                maxX = Math.max(maxX, validPoints[index]);
                int yIndex = index + 1;
                minY = Math.min(minY, validPoints[yIndex]);
                maxY = Math.max(maxY, validPoints[yIndex]);
            }

            // Only a point cloud taller than it is wide is considered for the swap; the stroke
            // shapes then decide.
            boolean needsTransform = (maxY - minY) > (maxX - minX);
            if (needsTransform) {
                float wideArea = 0.0f;
                float tallArea = 0.0f;
                Iterator it = strokes.iterator();

                // Sum the extents of strokes that are clearly elongated in one direction
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    RectData rect = (RectData) it.next();
                    // Strokes at most 0.5 on either side are ignored. Of the rest, one more than
                    // 2.5 times as wide as tall adds its width, and one more than 2.5 times as
                    // tall as wide adds its height. A 10 by 2 stroke adds 10 to wideArea; a 4 by 3
                    // stroke adds nothing.
                    if (rect.height() > 0.5f && rect.width() > 0.5f) {
                        if (rect.width() > rect.height() * 2.5f) {
                            wideArea += rect.width();
                        }
                        if (rect.height() > rect.width() * 2.5f) {
                            tallArea += rect.height();
                        }
                    }
                }

                // When tall strokes dominate, columns are treated as rows. clusterStrokes only
                // groups along y, so x and y are swapped in the points, bounds and strokes, and
                // the resulting rectangles are swapped back.
                if (tallArea > wideArea) {
                    float[] transformedPoints = new float[validPoints.length];
                    int pointCount = validPoints.length / 2;
                    for (int k = 0; k < pointCount; k++) {
                        int index = k * 2;
                        int yIndex = index + 1;
                        transformedPoints[index] = validPoints[yIndex];
                        transformedPoints[yIndex] = validPoints[index];
                    }

                    // Bounds and strokes are copied with x and y swapped, like the points.
                    RectData newBounds = bounds != null ? new RectData(bounds.y0, bounds.x0, bounds.y1, bounds.x1) : null;

                    // Map strokes
                    ArrayList transformedStrokes = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(strokes, 10));
                    for (Object o : strokes) {
                        RectData rect = (RectData) o;
                        transformedStrokes.add(new RectData(rect.y0, rect.x0, rect.y1, rect.x1));
                    }

                    List clusters = clusterStrokes(transformedPoints, newBounds, transformedStrokes, paddingFactor);

                    // Map back
                    ArrayList finalResult = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(clusters, 10));
                    for (Object o : clusters) {
                        RectData clusterRect = (RectData) o;
                        finalResult.add(new RectData(clusterRect.y0, clusterRect.x0, clusterRect.y1, clusterRect.x1));
                    }
                    return finalResult;
                }
            }
        }

        // Horizontal layouts, and vertical ones without dominant tall strokes, cluster the points
        // as given.
        return clusterStrokes(validPoints, bounds, strokes, paddingFactor);
    }

    /**
     * Merges stroke top..bottom ranges into spans, matches each point's y against those spans, and
     * returns one padded rectangle per kept span. The span becomes the rectangle's top..bottom.
     * Returns the shared empty list when no span or no active cluster exists.
     */
    public static List clusterStrokes(float[] points, RectData bounds, ArrayList strokes, float paddingFactor) {
        ArrayList validStrokes = new ArrayList<>();
        for (Object o : strokes) {
            RectData rect = (RectData) o;
            // Only rectangles that pass isValid and are larger than 0.5 in both directions take
            // part in span building and the median.
            if (rect.isValid() && rect.height() > 0.5f && rect.width() > 0.5f) {
                validStrokes.add(rect);
            }
        }

        List spans;
        if (validStrokes.isEmpty()) {
            spans = se1.h;
        } else {
            // The median stroke height, weighted by width, sets the height cutoff for spans.
            float weightedMedian = weightedMedian(validStrokes);
            spans = new ArrayList();
            List<RectData> sortedValidStrokes = (List<RectData>) CollectionHelper.sortedWith(validStrokes, new RangeKeySelector(15));
            for (RectData rect : sortedValidStrokes) {
                float width = rect.height();
                float start = rect.y0;
                float end = rect.y1;
                // Strokes at least twice the weighted median height are left out of the spans; a
                // median of 10 drops any stroke of height 20 or more.
                if (!(width >= weightedMedian * 2.0f)) {
                    int index = 0;
                    Iterator it = spans.iterator();
                    while (true) {
                        if (it.hasNext()) {
                            Span span = (Span) it.next();
                            span.getClass();
                            float overlapStart = Math.max(span.start, start);
                            float overlapEnd = Math.min(span.end, end);
                            // A stroke joins the first span whose overlap with it covers at least
                            // half the smaller of the two heights. For span 0..10 and stroke 6..14
                            // the overlap is 4 and half of min(10, 8) is 4, so the span grows to
                            // 0..14; otherwise a new span starts.
                            if (overlapEnd - overlapStart >= Math.min(span.end - span.start, rect.height()) / 2.0f) {
                                break;
                            } else {
                                index++;
                            }
                        } else {
                            index = -1;
                            break;
                        }
                    }

                    if (index >= 0) {
                        spans.set(index, new Span(Math.min(((Span) spans.get(index)).start, start), Math.max(((Span) spans.get(index)).end, end)));
                    } else {
                        spans.add(new Span(start, end));
                    }
                }
            }
        }

        if (spans.isEmpty()) {
            return se1.h;
        }

        int pointCount = points.length / 2;
        List clusterIndices = CollectionHelper.toList(CollectionUtils.indices(spans));

        float[] totalWeight = new float[spans.size()];
        float[] closeWeight = new float[spans.size()];
        int[] pointCounts = new int[spans.size()];

        // Distribute points to clusters
        for (int i = 0; i < pointCount; i++) {
            int index = i * 2;
            float x = points[index];
            float y = points[index + 1];
            Integer nearest = findNearestCluster(y, spans, clusterIndices);
            if (nearest != null) {
                int nearestIndex = nearest;
                float distanceFromPrevious = i != 0 ? Math.abs(x - points[(i - 1) * 2]) : 0.0f;
                totalWeight[nearestIndex] += distanceFromPrevious;
                pointCounts[nearestIndex]++;

                Span clusterSpan = (Span) spans.get(nearestIndex);
                float clusterCenter = (clusterSpan.start + clusterSpan.end) / 2.0f;
                float distanceFromCenter = Math.abs(y - clusterCenter);
                Span clusterBounds = (Span) spans.get(nearestIndex);
                // closeWeight counts only points within a quarter of the span height from its
                // centre; a 0..20 span accepts y from 5 to 15.
                if (distanceFromCenter <= (clusterBounds.end - clusterBounds.start) * 0.25f) {
                    closeWeight[nearestIndex] += distanceFromPrevious;
                }
            }
        }

        // Filter active clusters
        ArrayList activeClusters = new ArrayList();
        Iterator activeIterator = CollectionUtils.indices(spans).iterator();
        while (activeIterator.hasNext()) {
            Object nearestIndex = activeIterator.next();
            // Spans that received no point cannot be chosen.
            if (pointCounts[((Number) nearestIndex).intValue()] > 0) {
                activeClusters.add(nearestIndex);
            }
        }

        // The ClusterOrder comparator over totalWeight and pointCounts picks the dominant span;
        // null means no span received a point.
        Integer maxWeightCluster = (Integer) CollectionHelper.maxWithOrNull(activeClusters, new ClusterOrder(totalWeight, pointCounts));
        if (maxWeightCluster != null) {
            int selectedCluster = maxWeightCluster;
            ArrayList finalClusters = new ArrayList();
            Iterator finalIterator = CollectionUtils.indices(spans).iterator();
            while (finalIterator.hasNext()) {
                Object element = finalIterator.next();
                int clusterIndex = ((Number) element).intValue();
                // Besides the dominant span, a span is kept if its near-centre weight reaches 1.5
                // times its height, for example 15 for a span 10 tall.
                if (clusterIndex == selectedCluster || closeWeight[clusterIndex] >= (((Span) spans.get(clusterIndex)).end - ((Span) spans.get(clusterIndex)).start) * 1.5f) {
                    finalClusters.add(element);
                }
            }

            Float[] minX = new Float[spans.size()];
            Float[] maxX = new Float[spans.size()];

            for (int i = 0; i < pointCount; i++) {
                int index = i * 2;
                float x = points[index];
                // Points are reassigned among the kept spans only, so a point nearer a dropped
                // span may widen a kept one, and a kept span with no points produces no rectangle.
                Integer nearest = findNearestCluster(points[index + 1], spans, finalClusters);
                if (nearest != null) {
                    int id = nearest;
                    Float currentMin = minX[id];
                    minX[id] = Math.min(currentMin != null ? currentMin : x, x);
                    Float currentMax = maxX[id];
                    maxX[id] = Math.max(currentMax != null ? currentMax : x, x);
                }
            }

            float padding = 0.0f;
            if (bounds != null && bounds.isValid()) {
                float overallMin = Float.MAX_VALUE;
                float overallMax = -3.4028235E38f;
                for (int i = 0; i < pointCount; i++) {
                    float x = points[i * 2];
                    overallMin = Math.min(overallMin, x);
                    overallMax = Math.max(overallMax, x);
                }
                // Padding is the smaller gap between the points' x range and the sides of the
                // bounds, never negative. Bounds 0..100 with points 10..95 give min(10, 5) = 5.
                padding = Math.max(0.0f, Math.min(overallMin - bounds.x0, bounds.x1 - overallMax));
            }

            ArrayList unions = new ArrayList();
            for (Object element : finalClusters) {
                int id = ((Number) element).intValue();
                Float minVal = minX[id];
                RectData rect = null;
                if (minVal != null) {
                    float startX = minVal;
                    Float maxVal = maxX[id];
                    if (maxVal != null) {
                        float endX = maxVal;
                        Span clusterSpan = (Span) spans.get(id);
                        float clusterWidth = clusterSpan.end - clusterSpan.start;
                        // Each rectangle is widened on both sides by the larger of the shared
                        // padding and the span height times paddingFactor; its top and bottom are
                        // the span itself.
                        float finalPadding = Math.max(padding, clusterWidth * paddingFactor);
                        rect = new RectData(startX - finalPadding, clusterSpan.start, endX + finalPadding, clusterSpan.end);
                    }
                }
                if (rect != null) {
                    unions.add(rect);
                }
            }

            return CollectionHelper.sortedWith(unions, new RangeKeySelector(14));
        }

        // Reached when no span received a point.
        return se1.h;
    }

    /**
     * Returns the index from targetClusterIndices whose span is closest to y, or null. Distance is
     * 0 inside a span and the gap to the nearer edge outside; spans farther away than their own
     * height are rejected.
     */
    public static Integer findNearestCluster(float y, List clusters, List targetClusterIndices) {
        int bestIndex = -1;
        float bestDistance = 0.0f;
        float bestCenterDistance = Float.MAX_VALUE;

        for (Object element : targetClusterIndices) {
            int index = ((Number) element).intValue();
            Span span = (Span) clusters.get(index);
            float distance = Math.max(0.0f, Math.max(span.start - y, y - span.end));
            if (!(distance > (span.end - span.start) * 1.0f)) {
                float centerDistance = Math.abs(y - (span.start + span.end) / 2.0f);
                // A smaller distance wins, and at equal distance the closer centre wins; a full
                // tie keeps the earlier index. Example: y 25 against spans 10..20 and 22..30 gives
                // distances 5 and 0, so the second span wins.
                if (bestIndex < 0 || (bestDistance >= distance && (bestDistance != distance || bestCenterDistance > centerDistance))) {
                    bestIndex = index;
                    bestDistance = distance;
                    bestCenterDistance = centerDistance;
                }
            }
        }

        return bestIndex >= 0 ? Integer.valueOf(bestIndex) : null;
    }

    public static float[] resamplePath(float[] points, float minStep) {
        float[] cleanPoints = dropNonFinitePoints(points);
        // Fewer than two finite points are returned as they are.
        if (cleanPoints.length < 4) {
            return cleanPoints;
        }
        int count = cleanPoints.length / 2;
        float totalLength = 0.0f;
        for (int i = 1; i < count; i++) {
            int index = i * 2;
            totalLength += (float) Math.hypot(cleanPoints[index] - cleanPoints[index - 2], cleanPoints[index + 1] - cleanPoints[index - 1]);
        }

        // The step is at least minStep and grows for long paths, which keeps the point count near
        // 20000 plus one per segment. Length 100 with minStep 1 uses step 1; length 1000000 uses
        // step 50.
        float sampleDistance = Math.max(minStep, totalLength / 20000.0f);

        ArrayList sampledPoints = new ArrayList((int) (totalLength / sampleDistance) * 2 + cleanPoints.length + 2);
        sampledPoints.add(Float.valueOf(cleanPoints[0]));
        sampledPoints.add(Float.valueOf(cleanPoints[1]));

        int length = cleanPoints.length / 2;
        for (int i = 1; i < length; i++) {
            int index = i * 2;
            float prevX = cleanPoints[index - 2];
            float prevY = cleanPoints[index - 1];
            float currX = cleanPoints[index];
            float currY = cleanPoints[index + 1];

            float dx = currX - prevX;
            float dy = currY - prevY;
            float segmentLength = (float) Math.hypot(dx, dy);

            // Zero-length segments, that is repeated points, add nothing, so duplicates vanish
            // from the output.
            if (!(segmentLength <= 0.0f)) {
                // Each segment is cut into ceil(length/step) equal parts ending on its endpoint: a
                // segment 2.5 long with step 1 adds points at 1/3, 2/3 and the end.
                int steps = (int) ((float) Math.ceil(segmentLength / sampleDistance));
                if (steps < 1) {
                    steps = 1;
                }
                for (int j = 1; j <= steps; j++) {
                    float fraction = j / ((float) steps);
                    float interpolatedX = prevX + (dx * fraction);
                    float interpolatedY = prevY + (fraction * dy);
                    sampledPoints.add(Float.valueOf(interpolatedX));
                    sampledPoints.add(Float.valueOf(interpolatedY));
                }
            }
        }

        return CollectionHelper.toFloatArray(sampledPoints);
    }

    /**
     * Callers pass a non-empty list. Items are weighted by width, and the height of the first item
     * whose running width exceeds half the total is returned. Example: widths 1,1,3 give a total
     * of 5 and running sums 1,2,5, so the third item's height is returned.
     */
    public static float weightedMedian(ArrayList arrayList) {
        List<RectData> items = (List<RectData>) CollectionHelper.sortedWith(arrayList, new RangeKeySelector(16));
        double totalWeight = 0.0;
        for (RectData rect : items) {
            totalWeight += rect.width();
        }

        double currentWeight = 0.0;
        for (RectData rect : items) {
            currentWeight += rect.width();
            if (currentWeight > totalWeight / 2.0) {
                return rect.height();
            }
        }

        // Reached when no running sum exceeds half, as when every width is zero; the last item in
        // sorted order then supplies the height.
        return ((RectData) CollectionHelper.last(items)).height();
    }
}
