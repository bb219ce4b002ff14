package unnamed;

/** One step of a drawing; CompositeDrawable runs its steps in order. */
public interface DrawStep {
    void draw(DrawContext context);
}
