package unnamed;

/** Where a panel is placed; SIDE is the side panel that AppSettings.sidePanelEnabled turns on. */
public enum PanelPlacement {
    SIDE
}
