package unnamed;

/** A base for holders of captured closure values; it declares no members. */
public class ClosureGroup2 {
}
