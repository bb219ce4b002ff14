/*
 * Singleton c is built with (0, 1, 1). a casts frame.e(0) to gx1, then passes it to slots.k
 * through b and to slots.n through a.
 */
package unnamed;

public final class l14 extends a24 {
    public static final l14 c = new l14(0, 1, 1);

    public l14(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    @Override
    public final void a(ff0 frame, nr scratch, n96 pass, jh5 slots, b24 pendingBinding) {
        gx1 glyphLayout = (gx1) frame.e(0);
        ((ro3) slots.k).b(glyphLayout);
        ((jo3) slots.n).a(glyphLayout);
    }
}
