package unnamed;

import java.util.Comparator;

/** Orders the links of one block; kind 4: by start, then by end. */
public final class LinkOrder implements Comparator<TextLink> {
    public final int kind;

    public LinkOrder(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(TextLink a, TextLink b) {
        int byStart = Integer.compare(a.start, b.start);
        return byStart != 0 ? byStart : Integer.compare(a.end, b.end);
    }
}
