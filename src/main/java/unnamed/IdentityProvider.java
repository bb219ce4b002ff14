package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * Gives Analytics one identity value for its events (a TierInfo or an AccountTag), or null when
 * there is none. Left unset, the key stays off the event.
 */
public interface IdentityProvider extends Function0<Object> {
}
