package unnamed;

import android.content.Context;

/**
 * Tells the card screens that the paper-card settings changed: version moves on with each refresh,
 * and composables that read it are drawn again.
 */
public final class CardsRefresher {
    public static final CardsRefresher instance = new CardsRefresher();

    public final IntState version = IntState.of(0);

    private CardsRefresher() {
    }

    public void refresh(Context context) {
        this.version.set(this.version.get() + 1);
    }
}
