package unnamed;

import java.util.Comparator;
import java.util.List;

/** Orders indexes into boxes (kind 0) by the area of their box, smallest first. */
public final class BoxIndexComparator implements Comparator<Integer> {
    public final int kind;
    public final List<LayoutBox> boxes;

    public BoxIndexComparator(int kind, List<LayoutBox> boxes) {
        this.kind = kind;
        this.boxes = boxes;
    }

    @Override
    public int compare(Integer a, Integer b) {
        return Float.compare(boxes.get(a).area(), boxes.get(b).area());
    }
}
