// Stands in for androidx.glance.unit.Dimension under a made-up name: FILL is Dimension.Fill.
package unnamed;

import androidx.glance.unit.Dimension;

public final class SizeValue {
    public static final SizeValue FILL = new SizeValue(Dimension.Fill.INSTANCE);
    public final Dimension dimension;

    private SizeValue(Dimension dimension) {
        this.dimension = dimension;
    }
}
