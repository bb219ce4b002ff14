// Stand-in for the result list of zxing's minimal QR encoder (MinimalEncoder.ResultList, private in
// com.google.zxing.qrcode.encoder) under a made-up name: the cheapest segmentation path, read from
// its last edge back.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The chosen segments of a QR input, in order. */
public final class SegmentPath {
    public final QrVersion version;
    public final List<SegmentEdge> edges;

    public SegmentPath(OptimalSegmentEncoder encoder, QrVersion version, SegmentEdge last) {
        this.version = version;
        List<SegmentEdge> path = new ArrayList<>();
        for (SegmentEdge edge = last; edge != null; edge = edge.previous) {
            path.add(edge);
        }
        Collections.reverse(path);
        this.edges = path;
    }
}
