package unnamed;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * A factory picked by kind, for lazy values. Kind 26 builds the family catalog's coroutine scope:
 * background threads, where one failed job does not cancel the others.
 */
public final class TokenCache implements Function0<Object> {
    public final int kind;

    public TokenCache(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 26:
                return CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getIO()));
            default:
                throw new IllegalArgumentException("no factory of kind " + kind);
        }
    }
}
