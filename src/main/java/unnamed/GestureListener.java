package unnamed;

import android.graphics.PointF;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import java.util.List;

/**
 * Taps, drags and flings on a MarginStripView. A drag pans when the view is pannable and
 * otherwise collects the vertical swipe that onTouchEvent turns into a page turn; taps go to the
 * placement, annotation, selection or blank-tap callbacks; a double tap zooms; a long press starts
 * a text selection.
 */
public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MarginStripView view;

    public GestureListener(MarginStripView view) {
        this.view = view;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        MarginStripView view = this.view;
        view.dragged = true;
        if (MarginStripView.pannableOf(view)) {
            view.viewOffsetX += distanceX;
            view.viewOffsetY += distanceY;
            view.clampScroll();
            view.invalidate();
            view.settleViewport();
            NoArgFunction userScroll = view.userScrollCallback;
            if (userScroll != null) {
                userScroll.invoke();
            }
        } else {
            // distanceY is the last position minus the new one, so an upward swipe makes the
            // delta negative.
            view.verticalSwipeDelta -= distanceY;
            view.pageTurnPending = true;
        }
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        MarginStripView view = this.view;
        PageLayout layout = view.pageLayout;
        if (!view.flingEnabled || layout == null || !MarginStripView.pannableOf(view)) {
            return false;
        }
        // The scroller runs in zoomed pixels within the content bounds.
        RectF bounds = layout.state;
        float zoom = view.zoom;
        int minX = (int) (bounds.left * zoom);
        int minY = (int) (bounds.top * zoom);
        int maxX = Math.max(minX, (int) (bounds.right * zoom) - view.getWidth());
        int maxY = Math.max(minY, (int) (bounds.bottom * zoom) - view.getHeight());
        view.scroller.fling((int) view.viewOffsetX, (int) view.viewOffsetY, (int) -velocityX, (int) -velocityY,
                minX, maxX, minY, maxY);
        view.flinging = true;
        view.postOnAnimation(view.flingRunnable);
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        MarginStripView view = this.view;
        float x = e.getX();
        float y = e.getY();
        view.lastTapX = x;
        view.lastTapY = y;
        // A tap that stopped a fling only stops it.
        if (view.wasFlinging) {
            return true;
        }
        if (view.placementArmed) {
            TwoArgFunction placementTap = view.placementTapCallback;
            if (placementTap != null) {
                placementTap.invoke(x, y);
            }
            return true;
        }
        for (Annotation3 annotation : (List<Annotation3>) view.annotations) {
            if (MarginStripView.annotationBounds(annotation).contains((int) x, (int) y)) {
                DrawFunction highlightTap = view.highlightTapCallback;
                if (highlightTap != null) {
                    highlightTap.invoke(annotation.id);
                }
                return true;
            }
        }
        if (view.getHasSelection()) {
            NoArgFunction cleared = view.selectionClearedCallback;
            if (cleared != null) {
                cleared.invoke();
            }
            return true;
        }
        DrawFunction blankTap = view.blankTapCallback;
        if (blankTap != null) {
            blankTap.invoke(new PointF(x, y));
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        this.view.handleDoubleTapZoom(e.getX(), e.getY());
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        TwoArgFunction selectionStart = this.view.selectionStartCallback;
        if (selectionStart != null) {
            selectionStart.invoke(e.getX(), e.getY());
        }
    }
}
