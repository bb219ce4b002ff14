// Stand-in for Kotlin's IntRange as the decompiled code sees it: a progression with step 1.
package unnamed;

public final class hg2 extends fg2 {

    public hg2(int first, int last, int step) {
        super(first, last, step);
    }
}
