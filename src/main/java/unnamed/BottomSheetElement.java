package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * The state of a modal bottom sheet, made again from its saved value: the state it rests in and
 * what it was made with.
 */
public final class BottomSheetElement {
    /** Whether the sheet skips the partially expanded state. */
    public final boolean skipPartiallyExpanded;
    /** The distance in pixels a drag must pass to settle in the next state. */
    public final Function0 positionalThreshold;
    /** The fling velocity in pixels a second that settles in the next state. */
    public final Function0 velocityThreshold;
    /** Whether the sheet may move to a given state. */
    public final DrawFunction confirmValueChange;
    /** The state the sheet rests in, a BottomSheetState. */
    public final MutableState2 currentValue;

    public BottomSheetElement(boolean skipPartiallyExpanded, Function0 positionalThreshold, Function0 velocityThreshold, BottomSheetState initialValue, DrawFunction confirmValueChange) {
        this.skipPartiallyExpanded = skipPartiallyExpanded;
        this.positionalThreshold = positionalThreshold;
        this.velocityThreshold = velocityThreshold;
        this.confirmValueChange = confirmValueChange;
        this.currentValue = StateFactory.create(initialValue);
    }
}
