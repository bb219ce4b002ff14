/*
 * Shares one DefaultValue built with 0, and create returns a new instance on each call.
 */
package unnamed;

public abstract class DefaultHolder {

    public static final DefaultValue defaultInstance = new DefaultValue(0);

    public static final DefaultValue create() {
        return new DefaultValue();
    }
}
