/*
 * Wraps another measurable and forwards the intrinsic queries C, c, r, U and m to it unchanged,
 * whatever the variant. Only x differs: it asks the delegate for one intrinsic dimension and
 * returns an xo1 built from that value and the constraints j. variant fixes which enum types
 * intrinsicSize and dimension must have (kh2/oh2, ge3/he3 or br3/cr3) and is passed on as the
 * xo1's third argument.
 */
package unnamed;

public final class MeasureDelegate implements wd3 {
    public final int variant;
    public final wd3 delegate;
    /**
     * Cast in x to kh2, ge3 or br3 by variant; being that type's Max constant selects the c/r
     * queries over U/m.
     */
    public final Enum intrinsicSize;
    /**
     * Cast in x to oh2, he3 or cr3; the Width constant selects the width branch, any other value
     * the height branch.
     */
    public final Enum dimension;

    public MeasureDelegate(wd3 measurable, Enum intrinsicSize, Enum dimension, int i) {
        this.variant = i;
        this.delegate = measurable;
        this.intrinsicSize = intrinsicSize;
        this.dimension = dimension;
    }

    /**
     * Every branch of this switch makes the same call, so variant has no effect here.
     */
    @Override
    public final Object C() {
        int i = this.variant;
        wd3 measurable = this.delegate;
        switch (i) {
            case 0:
            case 1:
                return measurable.C();
            default:
                return measurable.C();
        }
    }

    @Override
    public final int c(int i) {
        int i2 = this.variant;
        wd3 measurable = this.delegate;
        switch (i2) {
            case 0:
            case 1:
                return measurable.c(i);
            default:
                return measurable.c(i);
        }
    }

    @Override
    public final int r(int i) {
        int i2 = this.variant;
        wd3 measurable = this.delegate;
        switch (i2) {
            case 0:
            case 1:
                return measurable.r(i);
            default:
                return measurable.r(i);
        }
    }

    @Override
    public final int U(int i) {
        int i2 = this.variant;
        wd3 measurable = this.delegate;
        switch (i2) {
            case 0:
            case 1:
                return measurable.U(i);
            default:
                return measurable.U(i);
        }
    }

    @Override
    public final int m(int i) {
        int i2 = this.variant;
        wd3 measurable = this.delegate;
        switch (i2) {
            case 0:
            case 1:
                return measurable.m(i);
            default:
                return measurable.m(i);
        }
    }

    /**
     * Worked case, variant 0 with dimension Width and intrinsicSize Max: width =
     * delegate.r(vq0.g(j)); if vq0.c(j) holds the result is xo1(width, vq0.g(j), 0), else
     * xo1(width, 32767, 0). Any variant other than 0 or 1 takes the default branch, where the
     * casts expect cr3 and br3.
     */
    @Override
    public final dm4 x(long j) {
        xo1 sizeRange = null;
        int i = this.variant;
        wd3 measurable = this.delegate;
        Enum dimensionValue = this.dimension;
        Enum sizeValue = this.intrinsicSize;
        switch (i) {
            case 0:
                oh2 axis0 = (oh2) dimensionValue;
                kh2 sizeMode0 = (kh2) sizeValue;
                boolean z = sizeMode0 == kh2.Max;
                if (axis0 != oh2.Width) {
                    // Height branch: the xo1's first argument is vq0.h(j) when vq0.d(j) holds and
                    // 32767 otherwise, and the measured height comes second.
                    int height = z ? measurable.c(vq0.h(j)) : measurable.U(vq0.h(j));
                    sizeRange = new xo1(vq0.d(j) ? vq0.h(j) : 32767, height, 0);
                } else {
                    int width = z ? measurable.r(vq0.g(j)) : measurable.m(vq0.g(j));
                    if (vq0.c(j)) {
                        sizeRange = new xo1(width, vq0.g(j), 0);
                    } else {
                        sizeRange = new xo1(width, 32767, 0);
                    }
                }
                break;
            case 1:
                he3 axis1 = (he3) dimensionValue;
                ge3 sizeMode1 = (ge3) sizeValue;
                boolean z2 = sizeMode1 == ge3.Max;
                if (axis1 != he3.Width) {
                    int height2 = z2 ? measurable.c(vq0.h(j)) : measurable.U(vq0.h(j));
                    sizeRange = new xo1(vq0.d(j) ? vq0.h(j) : 32767, height2, 1);
                } else {
                    int width2 = z2 ? measurable.r(vq0.g(j)) : measurable.m(vq0.g(j));
                    if (vq0.c(j)) {
                        sizeRange = new xo1(width2, vq0.g(j), 1);
                    } else {
                        sizeRange = new xo1(width2, 32767, 1);
                    }
                }
                break;
            default:
                cr3 axis2 = (cr3) dimensionValue;
                br3 sizeMode2 = (br3) sizeValue;
                boolean z3 = sizeMode2 == br3.Max;
                if (axis2 != cr3.Width) {
                    int height3 = z3 ? measurable.c(vq0.h(j)) : measurable.U(vq0.h(j));
                    sizeRange = new xo1(vq0.d(j) ? vq0.h(j) : 32767, height3, 2);
                } else {
                    int width3 = z3 ? measurable.r(vq0.g(j)) : measurable.m(vq0.g(j));
                    if (vq0.c(j)) {
                        sizeRange = new xo1(width3, vq0.g(j), 2);
                    } else {
                        sizeRange = new xo1(width3, 32767, 2);
                    }
                }
                break;
        }
        return sizeRange;
    }
}
