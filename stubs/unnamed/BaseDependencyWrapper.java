package unnamed;

/** Wraps the kit's base dependency for the components that need it. */
public final class BaseDependencyWrapper {
    public final BaseDependency base;

    public BaseDependencyWrapper(BaseDependency base) {
        this.base = base;
    }
}
