package unnamed;

import kotlin.jvm.internal.FunctionBase;

public interface TriFunction extends FunctionBase {
    Object apply(Object obj, Object obj2, Object obj3);
}
