package unnamed;

/** The receiver of the split reader's function that gives the pane opposite to a side. */
public final class SideSwitcher {
}
