package unnamed;

import kotlin.jvm.functions.Function1;

/** Takes what a task of a task dialog returned when it finished. */
public interface ActionCallback extends Function1<Object, Object> {
}
