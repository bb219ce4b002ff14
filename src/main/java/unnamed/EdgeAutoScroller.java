/*
 * While enabled, converts each touch down or move into per-axis scroll velocities based on how
 * deep the touch sits inside the edge regions of the touched view, and stores them in scrollState.
 * When the list can still move vertically that way, it starts the shared scroll runnable, delayed
 * by the tap timeout only on the first start after a touch down. Up and cancel events go to
 * advanceScroll, which either clears the overscrolling flag or records the elapsed time and
 * position in scrollState. Every touch event is passed on unconsumed.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

/*
 * Automatically scrolls a list while a touch is held over an edge region
 * of the touched view.
 */
public final class EdgeAutoScroller implements View.OnTouchListener {

	/**
	 * Read once, when the class is loaded.
	 */
	public static final int tapTimeout = ViewConfiguration.getTapTimeout();

	/**
	 * Created on the first scroll start and reused afterwards.
	 */
	public IndexedRunnable scrollRunnable;
	/**
	 * Cleared on touch down and set after a start, so only the first start after a down waits for
	 * the tap timeout.
	 */
	public boolean scrollPending;
	public boolean scrolling;
	public boolean touching;
	/**
	 * Set when a scroll starts and blocks further starts while set. While it is set, a touch
	 * outside the view (negative position) counts as full edge intensity.
	 */
	public boolean overscrolling;
	/**
	 * Starts false; while false, onTouch ignores every event.
	 */
	public boolean enabled;

	public final ScrollState scrollState;

	public final AccelerateInterpolator interpolator;

	// Edge size relative to the view, capped by maxEdges
	public final float[] relativeEdges;
	public final float[] maxEdges;

	public final float[] accelerations;
	public final float[] minVelocities;
	public final float[] maxVelocities;

	public final AutoScrollListView listView;

	// Delay before the first scroll step after a touch down
	public final int tapTimeoutDelay;

	public final AutoScrollListView scrollTarget;

	public EdgeAutoScroller(AutoScrollListView listView) {
		ScrollState state = new ScrollState();
		state.startTime = Long.MIN_VALUE;
		state.lastTime = -1L;
		state.deltaTime = 0L;
		scrollState = state;
		interpolator = new AccelerateInterpolator();
		relativeEdges = new float[]{0.0F, 0.0F};
		maxEdges = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
		accelerations = new float[]{0.0F, 0.0F};
		minVelocities = new float[]{0.0F, 0.0F};
		maxVelocities = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
		this.listView = listView;
		float density = Resources.getSystem().getDisplayMetrics().density;
		// Converts 1575 dp/s into pixels per millisecond; at density 2 this gives (int) 3150.5 /
		// 1000 = 3.15, and the minimum below gives 630 / 1000 = 0.63.
		float maxVelocity = (int) (1575.0F * density + 0.5F) / 1000.0F;
		maxVelocities[0] = maxVelocity;
		maxVelocities[1] = maxVelocity;
		float minVelocity = (int) (density * 315.0F + 0.5F) / 1000.0F;
		minVelocities[0] = minVelocity;
		minVelocities[1] = minVelocity;
		maxEdges[0] = Float.MAX_VALUE;
		maxEdges[1] = Float.MAX_VALUE;
		relativeEdges[0] = 0.2F;
		relativeEdges[1] = 0.2F;
		accelerations[0] = 0.001F;
		accelerations[1] = 0.001F;
		tapTimeoutDelay = tapTimeout;
		scrollState.rampUpDuration = 500;
		scrollState.maxDuration = 500;
		scrollTarget = listView;
	}

	public static float clamp(float value, float min, float max) {
        if (value > max) {
        	return max;
        }
        if (value < min) {
        	return min;
        }
        return value;
    }

	public final float computeDelta(int axis, float position, float size, float otherSize) {
        // The edge region is 20% of the view's size on this axis; maxEdges is Float.MAX_VALUE, so
        // it is never capped here.
        float edge = clamp(relativeEdges[axis] * size, 0.0F, maxEdges[axis]);
        float startIntensity = this.edgeIntensity(position, edge);
        // -1..0..1
        float value = this.edgeIntensity(size - position, edge) - startIntensity;
        AccelerateInterpolator interpolator = this.interpolator;
        float interpolated;
        float intensity;
        // The interpolator works on the magnitude and the sign is restored. Example: size 1000,
        // edge 200, position 950 gives end intensity 1 - 50/200 = 0.75 and start intensity 0, so
        // value 0.75; the default AccelerateInterpolator squares it to 0.5625.
        if (value < 0.0F) {
            interpolated = -interpolator.getInterpolation(-value);
            intensity = clamp(interpolated, -1.0F, 1.0F);
        } else if (!(value > 0.0F)) {
            intensity = 0.0F;
        } else {
            interpolated = interpolator.getInterpolation(value);
            intensity = clamp(interpolated, -1.0F, 1.0F);
        }

        if (intensity == 0.0F) {
            return 0.0F;
        }
        float acceleration = this.accelerations[axis];
        float minVelocity = this.minVelocities[axis];
        float maxVelocity = this.maxVelocities[axis];
        // The target speed grows with the list's size on this axis: 0.001 times a list height of
        // 1000 gives 1.0.
        float target = acceleration * otherSize;
        if (intensity > 0.0F) {
            // Continuing the example: 0.5625 * 1.0 is raised to the 0.63 minimum at density 2. Any
            // nonzero intensity yields at least the minimum speed.
            return clamp(intensity * target, minVelocity, maxVelocity);
        }
        return -clamp(-intensity * target, minVelocity, maxVelocity);
    }

	/**
	 * Returns 1 at the outer edge, falling linearly to just above 0 at the inner border of the
	 * edge region, e.g. 1 - 50/200 = 0.75. Returns 0 inside the view past the region or when edge
	 * is 0; a negative position returns 1 only while overscrolling is set.
	 */
	public final float edgeIntensity(float position, float edge) {
        if (edge != 0.0F && position < edge) {
            if (position >= 0.0F) {
                return 1.0F - position / edge;
            }

            if (this.overscrolling) {
                return 1.0F;
            }
        }

        return 0.0F;
    }

	/**
	 * While scrolling is set, only overscrolling is cleared. Otherwise elapsed is the time since
	 * startTime clamped to 0..maxDuration, and the scroll position and lastTime are updated from
	 * the current animation time.
	 */
	public final void advanceScroll() {
        boolean scrolling = this.scrolling;
        int elapsed = 0;
        if (scrolling) {
        	this.overscrolling = false;
        	return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        ScrollState scrollState = this.scrollState;
        int delta = (int) (now - scrollState.startTime);
        int duration = scrollState.maxDuration;
        if (delta > duration) {
        	elapsed = duration;
        } else if (delta >= 0) {
        	elapsed = delta;
        }
        scrollState.elapsed = elapsed;
        scrollState.position = scrollState.computeScroll(now);
        scrollState.lastTime = now;
    }

	public final boolean canScrollInDirection() {
        ScrollState scrollState = this.scrollState;
        float deltaY = scrollState.deltaY;
        // mode is the sign of deltaY; a zero deltaY gives 0/0 = NaN, which casts to 0, so no
        // vertical movement returns false. deltaX plays no part in the result.
        int mode = (int) (deltaY / Math.abs(deltaY));
        Math.abs(scrollState.deltaX);
        if (mode != 0) {
            AutoScrollListView target = this.scrollTarget;
            int itemCount = target.getCount();
            if (itemCount != 0) {
                int childCount = target.getChildCount();
                int first = target.getFirstVisiblePosition();
                // Downward the list can scroll while items lie past the visible ones or the last
                // child extends below the list; upward while the first visible position is past 0
                // or the first child extends above the top.
                if (mode > 0
                        ? first + childCount < itemCount
                        || target.getChildAt(childCount - 1).getBottom() > target.getHeight()
                        : mode < 0 && (first > 0 || target.getChildAt(0).getTop() < 0)) {
                    return true;
                }
            }
        }
        return false;
    }

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
        if (this.enabled) {
            // ACTION_DOWN falls through to the move handling after resetting touching and
            // scrollPending, so a down also computes velocities.
            switch(event.getActionMasked()) {
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                	this.advanceScroll();
					return false;
                case MotionEvent.ACTION_DOWN:
                	this.touching = true;
                	this.scrollPending = false;
                case MotionEvent.ACTION_MOVE:
                    break;
                default:
                    return false;
            }

            View listView = this.listView;
            float deltaX = this.computeDelta(0, event.getX(), (float) view.getWidth(), (float) listView.getWidth());
            float deltaY = this.computeDelta(1, event.getY(), (float) view.getHeight(), (float) listView.getHeight());
            ScrollState scrollState = this.scrollState;
            scrollState.deltaX = deltaX;
            scrollState.deltaY = deltaY;
            if (!this.overscrolling && this.canScrollInDirection()) {
            	IndexedRunnable action = this.scrollRunnable;
                if (action == null) {
                    action = new IndexedRunnable(2, this);
                    this.scrollRunnable = action;
                }

                this.overscrolling = true;
                this.scrolling = true;
                int delay;
                // A non-positive tap timeout, or any start after the first since the touch down,
                // runs the step immediately.
                if (!this.scrollPending && (delay = this.tapTimeoutDelay) > 0) {
                    listView.postOnAnimationDelayed(action, delay);
                } else {
                    action.run();
                }

                this.scrollPending = true;
            }
        }

        // Always false, so the touched view still receives the event.
        return false;
    }
}
