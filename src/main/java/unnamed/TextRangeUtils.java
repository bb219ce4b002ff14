package unnamed;

import java.util.ArrayList;

/** Where a quote anchor's segments lie on the PDF pages, for snapping a stroke to them. */
public final class TextRangeUtils {
    /** One SegmentInfo for each page that holds some of the anchor's text, in the segments' order. */
    public static ArrayList segmentInfos(QuoteAnchor anchor) {
        ArrayList<SegmentInfo> infos = new ArrayList<>();
        for (Object item : anchor.segments) {
            PageSegment segment = (PageSegment) item;
            if (segment.count <= 0) {
                continue;
            }
            SegmentInfo info = null;
            for (SegmentInfo seen : infos) {
                info = seen.index == segment.pageIndex + 1 ? seen : info;
            }
            if (info == null) {
                infos.add(new SegmentInfo(segment.pageIndex + 1, segment.bounds.top, segment.bounds.bottom));
            } else {
                info.top = Math.max(info.top, segment.bounds.top);
                info.bottom = Math.min(info.bottom, segment.bounds.bottom);
            }
        }
        return infos;
    }

    /** The segment's extent on its page, bottom to top. */
    public static Span segmentBounds(PageSegment segment) {
        return new Span(segment.bounds.bottom, segment.bounds.top);
    }
}
