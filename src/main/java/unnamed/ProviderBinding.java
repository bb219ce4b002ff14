package unnamed;

/**
 * A binding of a target [type] to the [factory] for it.
 */
public final class ProviderBinding {
    public final Class type;
    public final BindingFactory factory;

    /**
     * Pairs a type with its factory; neither is checked for null.
     */
    public ProviderBinding(Class type, BindingFactory factory) {
        this.type = type;
        this.factory = factory;
    }
}
