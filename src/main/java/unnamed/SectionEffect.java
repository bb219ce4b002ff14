package unnamed;

import kotlin.Unit;

/** Effect of the reader's info bar: tallies a paper with three sections or more while the bar is visible. */
public final class SectionEffect implements EffectBlock {
    private final int sectionCount;
    private final boolean visible;

    public SectionEffect(int sectionCount, boolean visible, Object continuation) {
        this.sectionCount = sectionCount;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (visible && sectionCount >= 3) {
            ReaderTallies.add("reader.structured");
        }
        return Unit.INSTANCE;
    }
}
