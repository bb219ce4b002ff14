package unnamed;

/** Places the selection menu of large screens by the selection's position. */
public final class MenuPlacement {
    private MenuPlacement() {
    }

    /**
     * TOP (the preferred position) unless the selection reaches into the top third of the height;
     * then BOTTOM. Without bounds the preferred position.
     */
    public static MenuPosition resolve(Float top, Float bottom, float height, MenuPosition preferred) {
        return top != null && top < height / 3 ? MenuPosition.BOTTOM : preferred;
    }
}
