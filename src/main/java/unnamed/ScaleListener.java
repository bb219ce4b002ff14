package unnamed;

import android.view.ScaleGestureDetector;

/** Pinch zoom of a MarginStripView: each scale step zooms around the pinch focus. */
public final class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final MarginStripView view;

    public ScaleListener(MarginStripView view) {
        this.view = view;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        this.view.cancelFling();
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        this.view.scaleAroundPoint(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
        return true;
    }
}
