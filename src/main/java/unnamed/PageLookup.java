package unnamed;

/** Finds the pages of a PageRenderData. */
public interface PageLookup {
}
