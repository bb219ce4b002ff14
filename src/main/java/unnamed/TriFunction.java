package unnamed;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

public interface TriFunction extends FunctionBase<Object>, Function3<Object, Object, Object, Object> {
    Object apply(Object obj, Object obj2, Object obj3);

    /** Runs apply, so that Compose and Kotlin code call a TriFunction as the Function3 it is. */
    @Override
    default Object invoke(Object first, Object second, Object third) {
        return apply(first, second, third);
    }
}
