package unnamed;

/** How two pieces of text are put together: a LiteralJoiner, or JoinerTypes.NONE or SOFT. */
public interface Joiner {
}
