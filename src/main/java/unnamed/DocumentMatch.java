package unnamed;

/** The document a PageRenderData renders. */
public interface DocumentMatch {
}
