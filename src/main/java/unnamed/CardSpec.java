package unnamed;

/** One what's-new card: its key, its icon, the guide article it opens and the extra action it offers. */
public final class CardSpec {
    /** Names the card and its strings in FeatureCatalog.whatsNewByKey. */
    public final String key;
    /** Which icon WhatsNewContent draws. */
    public final String iconKey;
    /** The guide the open button leads to. */
    public final String guideId;
    /** The article inside that guide. */
    public final String path;
    /** "device_layout", "desktop_link", "across_papers" or null: the card's extra button. */
    public final String action;

    public CardSpec(String key, String iconKey, String guideId, String path, String action) {
        this.key = key;
        this.iconKey = iconKey;
        this.guideId = guideId;
        this.path = path;
        this.action = action;
    }
}
