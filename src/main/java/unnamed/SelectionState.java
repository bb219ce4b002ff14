package unnamed;

public final class SelectionState {
  public ts2 anchor;
  public int count;
  public boolean active;
  public int index;
  public float scale;

  // Index just after the last entry when moving forward, else just before the first entry.
  public static int neighbourIndex(nt2 graph, boolean forward) {
    int activeWord;
    if (forward) {
      // No bounds check, so the result can be one past either end of the entries.
      activeWord = ((ot2) vj0.J(graph.l)).a + 1;
    } else {
      activeWord = ((ot2) vj0.C(graph.l)).a - 1;
    }
    return activeWord;
  }
}
