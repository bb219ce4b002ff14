/*
 * Lazily creates and caches Android EdgeEffect objects for the four edges of a scrolling area. All
 * of them are tinted with one color and sized from a packed size value. Each getOrCreate method
 * builds its effect on first use through createEdgeEffect. That method uses the platform factory
 * on API 31 and later and a LegacyEdgeEffect before that. The two static helpers report whether an
 * effect is still running and, on API 31 and later, whether it has a nonzero distance.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.widget.EdgeEffect;
import androidx.compose.foundation.gestures.Orientation;

public final class OverscrollEffects {
    public final Context context;
    public final int color;
    public EdgeEffect topEffect;
    public EdgeEffect bottomEffect;
    public EdgeEffect leftEffect;
    public EdgeEffect rightEffect;
    public EdgeEffect topNegationEffect;
    public EdgeEffect bottomNegationEffect;
    public EdgeEffect leftNegationEffect;
    public EdgeEffect rightNegationEffect;
    /**
     * Packed width and height, starting at 0.
     */
    public long size;

    public OverscrollEffects(Context context, int color) {
        this.context = context;
        this.color = color;
        this.size = 0L;
    }

    public static boolean isAnimating(EdgeEffect edgeEffect) {
        if (edgeEffect == null) {
            return false;
        }
        // An effect that was never created counts as not animating.
        return true ^ edgeEffect.isFinished();
    }

    public static boolean hasDistance(EdgeEffect edgeEffect) {
        boolean belowApi31 = false;
        if (edgeEffect == null) {
            return false;
        }
        int sdk = Build.VERSION.SDK_INT;
        float distance = sdk >= 31 ? Api31Edge.getDistance(edgeEffect) : 0.0f;
        if (sdk < 31) {
            belowApi31 = true;
        }
        // Below API 31 there is no distance to read, so the result is always false there. On API
        // 31 and later it is true only for a nonzero distance.
        return (belowApi31 || distance == 0.0f) ? false : true;
    }

    public final EdgeEffect createEdgeEffect(Orientation orientation) {
        EdgeEffect edgeEffect;
        int sdk = Build.VERSION.SDK_INT;
        Context context = this.context;
        if (sdk >= 31) {
            edgeEffect = Api31Edge.create(context);
        } else {
            edgeEffect = new LegacyEdgeEffect(context);
        }
        // The color is applied on every creation, so all effects share this.color.
        edgeEffect.setColor(this.color);
        if (!mg2.a(this.size, 0L)) {
            long size = this.size;
            // The packed size holds the width in the high and the height in the low 32 bits.
            if (orientation == Orientation.Vertical) {
                // Vertical effects receive width then height, while horizontal effects get the two
                // swapped. For example, a packed 1080 by 200 gives setSize(1080, 200) for vertical
                // and setSize(200, 1080) for horizontal.
                edgeEffect.setSize((int) (size >> 32), (int) (size & 0xffffffffL));
            } else {
                edgeEffect.setSize((int) (size & 0xffffffffL), (int) (size >> 32));
            }
        }
        return edgeEffect;
    }

    /**
     * Top and bottom effects use the vertical size order, and left and right effects the
     * horizontal one.
     */
    public final EdgeEffect getOrCreateBottomEffect() {
        EdgeEffect edgeEffect = this.bottomEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Vertical);
            this.bottomEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getOrCreateLeftEffect() {
        EdgeEffect edgeEffect = this.leftEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Horizontal);
            this.leftEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getOrCreateRightEffect() {
        EdgeEffect edgeEffect = this.rightEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Horizontal);
            this.rightEffect = edgeEffect;
        }
        return edgeEffect;
    }

    public final EdgeEffect getOrCreateTopEffect() {
        EdgeEffect edgeEffect = this.topEffect;
        if (edgeEffect == null) {
            edgeEffect = createEdgeEffect(Orientation.Vertical);
            this.topEffect = edgeEffect;
        }
        return edgeEffect;
    }
}
