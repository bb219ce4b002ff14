package unnamed;

/** Which annotations a search looks at. */
public interface FilterSpec {
    boolean accepts(InkAnnotation annotation);
}
