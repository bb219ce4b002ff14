/*
 * Final subclass passing its fi8 message to the superclass constructor.
 */
package unnamed;

public final class BaseHolder extends zh8 implements bj8 {
    public BaseHolder(fi8 message) {
        super(message);
    }
}
