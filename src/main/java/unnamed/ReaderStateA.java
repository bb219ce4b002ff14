package unnamed;

import java.util.List;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** The ink canvas of the second reader screen: its strokes and marks, in 1/1000 of its width. */
public final class ReaderStateA {
    public final SnapshotStateList<CanvasStroke> strokes = new SnapshotStateList<>();
    /** The marks' bounds (Rect2), or null before any are placed. */
    public final po3 marksState = jw7.d(null);

    public List<CanvasStroke> getStrokes() {
        return strokes;
    }

    @SuppressWarnings("unchecked")
    public Iterable<Rect2> getMarks() {
        return (Iterable<Rect2>) marksState.getValue();
    }
}
