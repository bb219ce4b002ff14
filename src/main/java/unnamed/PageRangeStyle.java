package unnamed;

/** How a page range's second number is shortened. */
public enum PageRangeStyle {
    /** The Chicago Manual of Style's rule (16th edition): 3–10, 100–104, 101–8, 321–28, 1496–1504. */
    CHICAGO16
}
