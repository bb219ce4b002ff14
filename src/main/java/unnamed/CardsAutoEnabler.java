package unnamed;

/**
 * Turns on the automatic paper cards once the user agreed to send them with an own key. settings
 * holds "bradania.ai.cards.auto.enabled" and the host the cards go to; enableCount counts how often
 * the cards were turned on this way.
 */
public final class CardsAutoEnabler {
    private static final String ENABLED = "bradania.ai.cards.auto.enabled";

    public final SyncCallback settings;
    public final IntState enableCount = IntState.of(0);
    /** Whether automatic cards are on; read by the card screens. */
    public final MutableStateBox enabled;

    public CardsAutoEnabler(SyncCallback settings) {
        this.settings = settings;
        this.enabled = StateFactory.create(Boolean.valueOf("true".equals(settings.get(ENABLED))));
    }

    /** Stores and shows whether automatic cards are on. */
    public static void applyEnabled(CardsAutoEnabler self, boolean on) {
        self.settings.put(ENABLED, String.valueOf(on));
        self.enabled.setValue(Boolean.valueOf(on));
    }
}
