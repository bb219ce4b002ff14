/*
 * Exposes DefaultValueHolder.DEFAULT through one static constant.
 */
package unnamed;

public abstract class DefaultValues2 {

    public static final DefaultValueHolder defaultValue = DefaultValueHolder.DEFAULT;
}
