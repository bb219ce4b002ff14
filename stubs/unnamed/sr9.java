package unnamed;

/** An abstract base with no members of its own, under its minified name. */
public abstract class sr9 {
}
