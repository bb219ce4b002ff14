// Stand-in for Kotlin's IntRange as the decompiled code sees it: a progression with step 1. It is
// an IndexRange (the same range under a made-up name), so it passes where the code takes one.
package unnamed;

public final class hg2 extends IndexRange {

    public hg2(int first, int last, int step) {
        super(first, last, step);
    }
}
