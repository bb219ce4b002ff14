package unnamed;

/** Renders the page content for a change of zoom from one scale to another. */
public interface RenderContext {
    Object render(float fromScale, float toScale);
}
