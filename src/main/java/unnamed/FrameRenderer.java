package unnamed;

/** Draws a frame on a draw scope. */
public interface FrameRenderer {
    void render(DrawingScope scope);
}
