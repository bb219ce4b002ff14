/*
 * Measure policy that sizes a Compose layout node from a wrapped Android view. measure turns
 * Compose constraints into Android measure specs, measures the view, and lays out at the measured
 * size with a placement block holding the view and alignment. Each intrinsic query measures the
 * view against the given bound with the other axis unspecified and returns the measured size.
 * Every path that measures reads the view's layout params and throws if they are null.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public final class ViewMeasurePolicy implements LayoutMeasurePolicy {
    public final LayoutAlignment alignment;
    public final AndroidView androidView;

    public ViewMeasurePolicy(AndroidView androidView, LayoutAlignment alignment) {
        this.androidView = androidView;
        this.alignment = alignment;
    }

    @Override
    public final LayoutResult measure(final LayoutScope scope, final List measurables, final long constraints) {
        final int childCount = this.androidView.getChildCount();
        EmptyMaps empty = EmptyMaps.INSTANCE;
        // With no children, reports the constraints' minimum width and height and adds no
        // alignment lines.
        if (childCount == 0) {
            return scope.layout(ConstraintsUtil.getMinWidth(constraints), ConstraintsUtil.getMinHeight(constraints), empty, new PlacementLambda(21));
        }
        // Non-zero minimums are pushed onto the first child's minimum width and height; a zero
        // minimum leaves the child's own minimum as it was.
        if (ConstraintsUtil.getMinWidth(constraints) != 0) {
            this.androidView.getChildAt(0).setMinimumWidth(ConstraintsUtil.getMinWidth(constraints));
        }
        if (ConstraintsUtil.getMinHeight(constraints) != 0) {
            this.androidView.getChildAt(0).setMinimumHeight(ConstraintsUtil.getMinHeight(constraints));
        }
        final int minWidth = ConstraintsUtil.getMinWidth(constraints);
        final int maxWidth = ConstraintsUtil.getMaxWidth(constraints);
        final ViewGroup.LayoutParams layoutParams = this.androidView.getLayoutParams();
        layoutParams.getClass();
        // The width spec comes from the min and max width bounds together with the width in the
        // layout params.
        final int measureSpec = MeasureUtils.measureSpec(minWidth, maxWidth, layoutParams.width);
        final int minHeight = ConstraintsUtil.getMinHeight(constraints);
        final int maxHeight = ConstraintsUtil.getMaxHeight(constraints);
        final ViewGroup.LayoutParams layoutParams2 = this.androidView.getLayoutParams();
        layoutParams2.getClass();
        // Both specs are ready before measuring, and the measured width and height read back
        // afterwards become the layout size.
        this.androidView.measure(measureSpec, MeasureUtils.measureSpec(minHeight, maxHeight, layoutParams2.height));
        final int measuredWidth = this.androidView.getMeasuredWidth();
        final int measuredHeight = this.androidView.getMeasuredHeight();
        // The placement block keeps the view and alignment so the view can be positioned when the
        // layout is placed.
        return scope.layout(measuredWidth, measuredHeight, empty, new LayoutBlock(this.androidView, this.alignment, 2));
    }

    @Override
    public final int maxIntrinsicHeight(final IntrinsicScope intrinsicScope, final List measurables, final int width) {
        final ViewGroup.LayoutParams layoutParams = this.androidView.getLayoutParams();
        layoutParams.getClass();
        // Measures against the given width with an unspecified height (size 0, mode 0), so the
        // view reports the height it wants. This overwrites the view's last measured size.
        this.androidView.measure(MeasureUtils.measureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return this.androidView.getMeasuredHeight();
    }

    @Override
    public final int maxIntrinsicWidth(final IntrinsicScope intrinsicScope, final List measurables, final int height) {
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final ViewGroup.LayoutParams layoutParams = this.androidView.getLayoutParams();
        layoutParams.getClass();
        this.androidView.measure(makeMeasureSpec, MeasureUtils.measureSpec(0, height, layoutParams.height));
        return this.androidView.getMeasuredWidth();
    }

    @Override
    public final int minIntrinsicHeight(final IntrinsicScope intrinsicScope, final List measurables, final int width) {
        final ViewGroup.LayoutParams layoutParams = this.androidView.getLayoutParams();
        layoutParams.getClass();
        // Runs the same measurement as maxIntrinsicHeight, so for a given width both return the
        // same height.
        this.androidView.measure(MeasureUtils.measureSpec(0, width, layoutParams.width), View.MeasureSpec.makeMeasureSpec(0, 0));
        return this.androidView.getMeasuredHeight();
    }

    @Override
    public final int minIntrinsicWidth(final IntrinsicScope intrinsicScope, final List measurables, final int height) {
        // Width is left unspecified while height is bounded by the given value. The result matches
        // maxIntrinsicWidth for the same height.
        final int makeMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0);
        final ViewGroup.LayoutParams layoutParams = this.androidView.getLayoutParams();
        layoutParams.getClass();
        this.androidView.measure(makeMeasureSpec, MeasureUtils.measureSpec(0, height, layoutParams.height));
        return this.androidView.getMeasuredWidth();
    }
}
