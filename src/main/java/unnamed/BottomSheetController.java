package unnamed;

import java.util.Map;

/**
 * The state of a bottom sheet: the state it rests in, and the layout that says which states it
 * can rest in.
 */
public final class BottomSheetController {
    public final MutableStateBox stateBox;
    private volatile Layout layout;

    public BottomSheetController(BottomSheetState initial, Layout layout) {
        this.stateBox = StateFactory.create(initial);
        this.layout = layout;
    }

    /** The states the sheet can rest in, each with the sheet's top offset in pixels there. */
    public static final class Layout {
        public final Map<BottomSheetState, Float> states;

        public Layout(Map<BottomSheetState, Float> states) {
            this.states = states;
        }
    }

    /** The current layout, without waiting for a new one. */
    public Layout peekLayout() {
        return this.layout;
    }

    /** Takes a new layout, once the sheet was measured again. */
    public void setLayout(Layout layout) {
        this.layout = layout;
    }

    /** Moves the sheet to state; a state the layout has no place for is ignored. */
    public void settle(BottomSheetState state) {
        if (this.layout.states.containsKey(state)) {
            this.stateBox.setValue(state);
        }
    }
}
