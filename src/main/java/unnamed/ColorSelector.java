package unnamed;

public final class ColorSelector extends eo2 implements pv1 {
    public final int branch;
    public final StartStyle left;
    public final EndStyle right;
    public final StyleDefaults defaults;

    public ColorSelector(StartStyle backgroundColorState, EndStyle imageTheme, StyleDefaults glTriangle, int branch) {
        super(1);
        this.branch = branch;
        this.left = backgroundColorState;
        this.right = imageTheme;
        this.defaults = glTriangle;
    }

    @Override
    public final Object invoke(Object obj) {
        float f = 1.0f;
        switch (this.branch) {
            case 0:
                switch (((StylePhase) obj).ordinal()) {
                    case 0:
                        ScaleSpec size = this.left.data.size;
                        if (size != null) {
                            f = size.value;
                        }
                        return Float.valueOf(f);
                    case 1:
                        return Float.valueOf(f);
                    case 2:
                        ScaleSpec size2 = this.right.data.size;
                        if (size2 != null) {
                            f = size2.value;
                        } else {
                            f = this.defaults.defaultSize;
                        }
                        return Float.valueOf(f);
                    default:
                        Errors.noWhenBranchMatched();
                        return null;
                }
            default:
                switch (((StylePhase) obj).ordinal()) {
                    case 0:
                        ColorSpec color = this.left.data.color;
                        if (color != null) {
                            f = color.value;
                        }
                        return Float.valueOf(f);
                    case 1:
                        return Float.valueOf(f);
                    case 2:
                        ColorSpec color2 = this.right.data.color;
                        if (color2 != null) {
                            f = color2.value;
                        } else {
                            f = this.defaults.defaultColor;
                        }
                        return Float.valueOf(f);
                    default:
                        Errors.noWhenBranchMatched();
                        return null;
                }
        }
    }
}
