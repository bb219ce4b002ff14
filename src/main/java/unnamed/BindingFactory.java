package unnamed;

/** Makes the instance of the type that a ProviderBinding binds. */
public interface BindingFactory {
}
