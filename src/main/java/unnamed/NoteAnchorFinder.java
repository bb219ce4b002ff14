package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class NoteAnchorFinder {
    public static final TextPattern EMPTY = new TextPattern("");

    public static NoteAnchor findAnchor(String type, List<SourceRect> sourceRects, LruBitmapCache bitmapCache, String sourceId, String selectionText) {
        AnchorBlock block;
        type.getClass();
        sourceRects.getClass();
        bitmapCache.getClass();
        sourceId.getClass();
        int flag = RuntimeFlags.value;
        TextContext context = null;
        int page;
        if (type.equals("sticky_note")) {
            // a sticky note is matched by the vertical centre of its first rect
            SourceRect firstRect = (SourceRect) CollectionHelper.firstOrNull(sourceRects);
            CacheEntry center = firstRect == null ? new CacheEntry(0.0d, 0.0d) : new CacheEntry(Double.valueOf((Math.min(firstRect.x0, firstRect.x1) + Math.max(firstRect.x0, firstRect.x1)) / 2.0d), Double.valueOf((Math.min(firstRect.y0, firstRect.y1) + Math.max(firstRect.y0, firstRect.y1)) / 2.0d));
            double centerY = ((Number) center.second).doubleValue();
            SourceRect pageRect = (SourceRect) CollectionHelper.firstOrNull(sourceRects);
            if (pageRect != null) {
                page = pageRect.page;
            } else {
                page = 1;
            }
            Object found = null;
            for (Object candidate : bitmapCache.blocksForPages(CollectionUtils.listOf(Integer.valueOf(page)))) {
                List blockRects = ((AnchorBlock) candidate).rects;
                ArrayList onPage = new ArrayList();
                for (Object next : blockRects) {
                    if (((SourceRect) next).page == page) {
                        onPage.add(next);
                    }
                }
                ArrayList boundsList = new ArrayList(CollectionUtils.collectionSizeOrDefault(onPage, 10));
                for (Object next : onPage) {
                    SourceRect rect = (SourceRect) next;
                    boundsList.add(new RectBounds(Math.min(rect.x0, rect.x1), Math.min(rect.y0, rect.y1), Math.max(rect.x0, rect.x1), Math.max(rect.y0, rect.y1)));
                }
                RectBounds union = null;
                Iterator boundsIterator = boundsList.iterator();
                if (boundsIterator.hasNext()) {
                    Object merged = boundsIterator.next();
                    while (boundsIterator.hasNext()) {
                        Object next = boundsIterator.next();
                        RectBounds current = (RectBounds) merged;
                        current.getClass();
                        RectBounds other = (RectBounds) next;
                        other.getClass();
                        merged = new RectBounds(Math.min(current.left, other.left), Math.min(current.top, other.top), Math.max(current.right, other.right), Math.max(current.bottom, other.bottom));
                    }
                    union = (RectBounds) merged;
                }
                if (union != null) {
                    double left = union.left;
                    double top = union.top;
                    double right = union.right;
                    double bottom = union.bottom;
                    if (bottom - top > 0.0d || right - left > 0.0d) {
                        if (centerY >= top - 12.0d && centerY <= bottom + 12.0d) {
                            found = candidate;
                            break;
                        }
                    } else {
                        continue;
                    }
                }
            }
            block = (AnchorBlock) found;
        } else {
            ArrayList pagedBounds = new ArrayList(CollectionUtils.collectionSizeOrDefault(sourceRects, 10));
            for (SourceRect rect : sourceRects) {
                pagedBounds.add(new CacheEntry(Integer.valueOf(rect.page), new RectBounds(Math.min(rect.x0, rect.x1), Math.min(rect.y0, rect.y1), Math.max(rect.x0, rect.x1), Math.max(rect.y0, rect.y1))));
            }
            ArrayList pages = new ArrayList(CollectionUtils.collectionSizeOrDefault(sourceRects, 10));
            Iterator pageIterator = sourceRects.iterator();
            while (pageIterator.hasNext()) {
                pages.add(Integer.valueOf(((SourceRect) pageIterator.next()).page));
            }
            // the block with the largest overlap with the source rects wins
            Iterator blockIterator = bitmapCache.blocksForPages(pages).iterator();
            AnchorBlock best = null;
            double bestArea = 0.0d;
            while (blockIterator.hasNext()) {
                AnchorBlock candidate = (AnchorBlock) blockIterator.next();
                double area = 0.0d;
                for (Object item : candidate.rects) {
                    SourceRect rect = (SourceRect) item;
                    double left = Math.min(rect.x0, rect.x1);
                    double top = Math.min(rect.y0, rect.y1);
                    double right = Math.max(rect.x0, rect.x1);
                    double bottom = Math.max(rect.y0, rect.y1);
                    Iterator entryIterator = pagedBounds.iterator();
                    while (entryIterator.hasNext()) {
                        CacheEntry entry = (CacheEntry) entryIterator.next();
                        int entryPage = ((Number) entry.first).intValue();
                        RectBounds other = (RectBounds) entry.second;
                        if (entryPage == rect.page) {
                            other.getClass();
                            double overlapLeft = Math.max(other.left, left);
                            double overlapTop = Math.max(other.top, top);
                            double overlapRight = Math.min(other.right, right);
                            double overlapBottom = Math.min(other.bottom, bottom);
                            RectBounds overlap;
                            if (!(overlapRight < overlapLeft) && !(overlapBottom < overlapTop)) {
                                overlap = new RectBounds(overlapLeft, overlapTop, overlapRight, overlapBottom);
                            } else {
                                overlap = null;
                            }
                            if (overlap != null) {
                                area += (overlap.bottom - overlap.top) * (overlap.right - overlap.left);
                            }
                        }
                    }
                }
                if (area > 0.0d && area > bestArea) {
                    best = candidate;
                    bestArea = area;
                }
            }
            block = best;
        }
        if (block == null) {
            return null;
        }
        String text = block.text;
        int flag2 = RuntimeFlags.value;
        TextRange range = null;
        if (!type.equals("sticky_note") && text != null) {
            List spans = block.spans;
            List blockRects = block.rects;
            TextRange estimate = null;
            if (text.length() != 0 && !blockRects.isEmpty()) {
                int length = text.length();
                ArrayList pagedBounds = new ArrayList(CollectionUtils.collectionSizeOrDefault(sourceRects, 10));
                for (SourceRect rect : sourceRects) {
                    pagedBounds.add(new CacheEntry(Integer.valueOf(rect.page), new RectBounds(Math.min(rect.x0, rect.x1), Math.min(rect.y0, rect.y1), Math.max(rect.x0, rect.x1), Math.max(rect.y0, rect.y1))));
                }
                if (spans.size() == blockRects.size()) {
                    // each rect has a span: map the overlapped fraction of a rect to character offsets
                    int index = 0;
                    Integer startOffset = null;
                    Integer endOffset = null;
                    for (Object item : blockRects) {
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        SourceRect rect = (SourceRect) item;
                        BlockSpan span = (BlockSpan) spans.get(index);
                        double left = Math.min(rect.x0, rect.x1);
                        double top = Math.min(rect.y0, rect.y1);
                        double right = Math.max(rect.x0, rect.x1);
                        double bottom = Math.max(rect.y0, rect.y1);
                        RectBounds rectBounds = new RectBounds(left, top, right, bottom);
                        if (!(right - left <= 0.0d)) {
                            Iterator entryIterator = pagedBounds.iterator();
                            while (entryIterator.hasNext()) {
                                CacheEntry entry = (CacheEntry) entryIterator.next();
                                int entryPage = ((Number) entry.first).intValue();
                                RectBounds other = (RectBounds) entry.second;
                                if (entryPage == rect.page) {
                                    RectBounds overlap = intersectRects(other, rectBounds);
                                    if (overlap != null) {
                                        double startFraction = Math.max(0.0d, (overlap.left - left) / (rectBounds.right - rectBounds.left));
                                        double endFraction = Math.min(1.0d, (overlap.right - left) / (rectBounds.right - rectBounds.left));
                                        int spanStart = span.start + (int) Math.floor(startFraction * span.length);
                                        int spanEnd = span.start + (int) Math.ceil(span.length * endFraction);
                                        startOffset = Integer.valueOf(Math.min(startOffset != null ? startOffset.intValue() : spanStart, spanStart));
                                        endOffset = Integer.valueOf(Math.max(endOffset != null ? endOffset.intValue() : spanEnd, spanEnd));
                                    }
                                }
                            }
                        }
                        index = nextIndex;
                    }
                    if (startOffset != null && endOffset != null && endOffset.intValue() > startOffset.intValue()) {
                        estimate = new TextRange(startOffset.intValue(), Math.min(endOffset.intValue(), length) - startOffset.intValue());
                    }
                } else {
                    // no span per rect: estimate offsets from the position of the hit rects in reading order
                    List sorted = CollectionHelper.sortedWith(blockRects, new SelectorComparator(11, new KeySelector(22)));
                    Iterator rectIterator = sorted.iterator();
                    Integer firstHit = null;
                    Integer lastHit = null;
                    int index = 0;
                    while (rectIterator.hasNext()) {
                        Object item = rectIterator.next();
                        int nextIndex = index + 1;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        SourceRect rect = (SourceRect) item;
                        double left = Math.min(rect.x0, rect.x1);
                        double top = Math.min(rect.y0, rect.y1);
                        double right = Math.max(rect.x0, rect.x1);
                        double bottom = Math.max(rect.y0, rect.y1);
                        if (!pagedBounds.isEmpty()) {
                            Iterator entryIterator = pagedBounds.iterator();
                            while (true) {
                                if (!entryIterator.hasNext()) {
                                    break;
                                }
                                CacheEntry entry = (CacheEntry) entryIterator.next();
                                int entryPage = ((Number) entry.first).intValue();
                                RectBounds other = (RectBounds) entry.second;
                                if (entryPage == rect.page && intersectRects(other, new RectBounds(left, top, right, bottom)) != null) {
                                    if (firstHit == null) {
                                        firstHit = Integer.valueOf(index);
                                    }
                                    lastHit = Integer.valueOf(index);
                                }
                            }
                        }
                        index = nextIndex;
                    }
                    if (firstHit != null && lastHit != null) {
                        int start = (int) (((double) firstHit.intValue()) / ((double) sorted.size()) * ((double) length));
                        int end = (int) Math.ceil(((double) (lastHit.intValue() + 1)) / ((double) sorted.size()) * ((double) length));
                        if (end > start) {
                            estimate = new TextRange(start, Math.min(end, length) - start);
                        }
                    }
                }
            }
            if (estimate != null) {
                int estimateStart = estimate.start;
                // refine the estimate by looking for the selected text near it
                if (selectionText != null) {
                    String trimmed = StringUtils.trim(selectionText).toString();
                    String query = trimmed.length() > 0 ? trimmed : null;
                    if (query != null) {
                        int radius = estimate.length + 8;
                        int searchFrom = estimateStart - radius;
                        int searchEnd = Math.min(text.length(), radius + estimateStart);
                        Integer closest = null;
                        for (int position = Math.max(0, searchFrom); position <= searchEnd; position++) {
                            position = StringUtils.indexOf(text, query, position, false, 4);
                            if (position < 0 || position > searchEnd) {
                                break;
                            }
                            if (closest == null || Math.abs(position - estimateStart) < Math.abs(closest.intValue() - estimateStart)) {
                                closest = Integer.valueOf(position);
                            }
                        }
                        if (closest != null) {
                            range = new TextRange(closest.intValue(), query.length());
                        } else {
                            int charIndex = 0;
                            while (charIndex < query.length() && !CharUtils.isWhitespace(query.charAt(charIndex))) {
                                charIndex++;
                            }
                            // pattern search over the selection's pieces, only when the selection has such a character
                            if (charIndex < query.length()) {
                                ArrayList parts = new ArrayList();
                                for (Object part : EMPTY.regex.split(query, 0)) {
                                    if (((String) part).length() > 0) {
                                        parts.add(part);
                                    }
                                }
                                Pattern pattern = Pattern.compile(CollectionHelper.joinToString(parts, "", null, null, new RegexPieceQuoter(), 30));
                                pattern.getClass();
                                Matcher matcher = pattern.matcher(text);
                                matcher.getClass();
                                RegexMatch hit = RegexMatching.find(matcher, Math.max(0, searchFrom), text);
                                RegexMatch nearest = null;
                                while (hit != null && hit.range().start <= searchEnd) {
                                    if (nearest == null || Math.abs(hit.range().start - estimateStart) < Math.abs(nearest.range().start - estimateStart)) {
                                        nearest = hit;
                                    }
                                    if (hit.range().start + 1 < text.length()) {
                                        int nextStart = hit.range().start + 1;
                                        Matcher nextMatcher = pattern.matcher(text);
                                        nextMatcher.getClass();
                                        hit = RegexMatching.find(nextMatcher, nextStart, text);
                                    } else {
                                        hit = null;
                                    }
                                }
                                if (nearest != null) {
                                    range = new TextRange(nearest.range().start, nearest.range().endInclusive + 1 - nearest.range().start);
                                }
                            }
                        }
                    }
                }
                if (range == null) {
                    range = estimate;
                }
                int contextStart = Math.max(0, range.start);
                int contextEnd = Math.min(text.length(), range.start + range.length);
                if (contextEnd <= contextStart) {
                    context = new TextContext("", "", "");
                } else {
                    context = new TextContext(text.substring(contextStart, contextEnd), text.substring(Math.max(0, contextStart - 32), contextStart), text.substring(contextEnd, Math.min(text.length(), contextEnd + 32)));
                }
            }
        }
        return new NoteAnchor(block.id, block.reference, block.category, range, context, sourceId, true);
    }

    // overlap of two bounds; null when empty or much thinner than the smaller of both
    public static RectBounds intersectRects(RectBounds first, RectBounds second) {
        double max = Math.max(first.left, second.left);
        double max2 = Math.max(first.top, second.top);
        double min = Math.min(first.right, second.right);
        double min2 = Math.min(first.bottom, second.bottom);
        RectBounds overlap = null;
        if (!(min < max) && !(min2 < max2)) {
            overlap = new RectBounds(max, max2, min, min2);
        }
        if (overlap != null) {
            double top = overlap.top;
            double bottom = overlap.bottom;
            if (!(overlap.right - overlap.left <= 0.0d) && !(bottom - top <= 0.0d)) {
                double minHeight = Math.min(first.bottom - first.top, second.bottom - second.top);
                if (!(minHeight > 0.0d) || !(bottom - top < minHeight * 0.45d)) {
                    return overlap;
                }
            }
        }
        return null;
    }
}
