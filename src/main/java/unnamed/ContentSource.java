package unnamed;

/** The papers an action is applied to. */
public interface ContentSource {
}
