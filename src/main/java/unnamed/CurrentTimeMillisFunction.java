/*
 * A function-reference object whose invoke() reads System.currentTimeMillis() and returns it boxed
 * as a Long. The shared INSTANCE gives the base class arity 0, System as owner and the JVM
 * descriptor of that method. Each call returns a fresh reading.
 */
package unnamed;

public final class CurrentTimeMillisFunction extends FunctionReferenceBase implements nv1 {

    public static final CurrentTimeMillisFunction INSTANCE =
            new CurrentTimeMillisFunction(
                    0,
                    System.class,
                    "currentTimeMillis",
                    "currentTimeMillis()J",
                    0
            );

    public CurrentTimeMillisFunction(
            int arity,
            Class owner,
            String name,
            String signature,
            int flags
    ) {
        super(
                arity,
                owner,
                name,
                signature,
                flags
        );
    }

    @Override
    public final Object invoke() {
        return Long.valueOf(
                System.currentTimeMillis()
        );
    }
}
