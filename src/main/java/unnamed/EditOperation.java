package unnamed;

/** Edit operations. */
public enum EditOperation {
  /**
   * Declaration order fixes ordinal(): NO_OP is 0, ADD 1, REMOVE 2.
   */
  NO_OP,
  ADD,
  REMOVE
}
