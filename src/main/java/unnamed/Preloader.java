package unnamed;

import kotlin.Lazy;

/** A value made on first use, which can be asked for ahead of time to have it ready. */
public final class Preloader {
    public final Lazy lazyValue;

    public Preloader(Lazy lazyValue) {
        this.lazyValue = lazyValue;
    }
}
