package unnamed;

import java.util.ArrayList;

import androidx.compose.runtime.snapshots.SnapshotStateList;

/** The layout of the second reader screen: chrome, bars, banner, side panel and the pages shown. */
public final class ReaderLayoutState {
    /** Immersive mode, the bottom bar preference (null: by width), the banner shown (Banner). */
    public final po3 immersiveState = jw7.d(Boolean.FALSE), bottomBarState = jw7.d(null), bannerState = jw7.d(null);
    /** Whether the chrome shows, the side panel is docked (large screens) or open. */
    public final po3 chromeState = jw7.d(Boolean.TRUE), dockedState = jw7.d(Boolean.FALSE), panelOpenState = jw7.d(Boolean.FALSE);
    /** The viewport the pages were laid out for (ViewportInfo). */
    public final po3 viewportState = jw7.d(null);
    /** The keys of the pages on screen. */
    public final SnapshotStateList<Object> pages = new SnapshotStateList<>();
    public boolean rtl;
    public boolean mirrored;
    /** The room the action rail takes at the side, in px. */
    public float toolbarInset;

    /** The keys of the pages on screen, copied. */
    public ArrayList pageKeys() {
        return new ArrayList<>(pages);
    }
}
