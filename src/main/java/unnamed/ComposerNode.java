package unnamed;

/** A node that the composition builds and applies changes to; an ApplyNode is one. */
public interface ComposerNode {
}
