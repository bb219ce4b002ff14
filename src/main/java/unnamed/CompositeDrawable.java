/*
 * Composite draw step: draw forwards one context to every child, in array order, with nothing
 * skipped.
 */
package unnamed;

public final class CompositeDrawable implements DrawStep {
    public final DrawStep[] children;

    public CompositeDrawable(DrawStep[] drawStepArr) {
        this.children = drawStepArr;
    }

    @Override
    public final void draw(DrawContext drawContext) {
        for (DrawStep drawStep : this.children) {
            drawStep.draw(drawContext);
        }
    }
}
