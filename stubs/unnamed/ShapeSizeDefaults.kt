// Stands in for material3's ShapeDefaults under a made-up name: the rounded-corner shapes of the
// Material 3 shape scale, from extraSmall (4dp) to extraExtraLarge (48dp).
package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** The default shapes of the Material 3 shape scale. */
object ShapeSizeDefaults {
    @JvmField val extraSmall = CornerShapeSpec(RoundedCornerShape(4.dp))
    @JvmField val small = CornerShapeSpec(RoundedCornerShape(8.dp))
    @JvmField val medium = CornerShapeSpec(RoundedCornerShape(12.dp))
    @JvmField val large = CornerShapeSpec(RoundedCornerShape(16.dp))
    @JvmField val largeIncreased = CornerShapeSpec(RoundedCornerShape(20.dp))
    @JvmField val extraLarge = CornerShapeSpec(RoundedCornerShape(28.dp))
    @JvmField val extraLargeIncreased = CornerShapeSpec(RoundedCornerShape(32.dp))
    @JvmField val extraExtraLarge = CornerShapeSpec(RoundedCornerShape(48.dp))
}
