// Stands in for kotlin.Unit under a made-up name: INSTANCE is the real Unit.
package unnamed;

import kotlin.Unit;

public final class Done {
    public static final Unit INSTANCE = Unit.INSTANCE;
}
