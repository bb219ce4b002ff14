package unnamed;

import kotlin.jvm.functions.Function1;

/** Formatters of the values a ConsumerLambda hands on. */
public final class Formatters {
    public static final Formatters INSTANCE = new Formatters();

    /** Formats a StateChange's input; the input as it is. */
    public final Function1 formatter = input -> input;
}
