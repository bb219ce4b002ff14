package unnamed;

final class AspectRatioConstraint extends NodeElement {
    public final float aspectRatio;

    public AspectRatioConstraint(float f) {
        this.aspectRatio = f;
        if (f > 0.0f) {
        } else {
            InputChecks.reportInvalid("aspectRatio " + f + " must be > 0");
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Object obj2;
        if (this == obj) {
            return true;
        }
        AspectRatioConstraint aspectRatioConstraint = null;
        if (obj instanceof AspectRatioConstraint) {
            obj2 = (AspectRatioConstraint) obj;
        } else {
            obj2 = null;
        }
        if (obj2 != null) {
            aspectRatioConstraint = (AspectRatioConstraint) obj2;
        }
        if (aspectRatioConstraint == null || this.aspectRatio != ((AspectRatioConstraint) obj).aspectRatio) {
            return false;
        }
        ((AspectRatioConstraint) obj).getClass();
        return true;
    }

    @Override // NodeElement
    public final BaseHolder create() {
        AspectRatioNode element = new AspectRatioNode();
        element.aspectRatio = this.aspectRatio;
        return element;
    }

    @Override // NodeElement
    public final void applyTo(BaseHolder element) {
        AspectRatioNode aspectRatioElement = (AspectRatioNode) element;
        aspectRatioElement.aspectRatio = this.aspectRatio;
    }

    @Override
    public final int hashCode() {
        int iHashCode = Float.hashCode(this.aspectRatio) * 31;
        return Boolean.hashCode(false) + iHashCode;
    }
}
