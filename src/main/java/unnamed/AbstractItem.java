package unnamed;

/** The base class of LimitedItem; it has no members of its own. */
public abstract class AbstractItem {
}
