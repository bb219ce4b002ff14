/*
 * Holds one shared ComponentFactory(16); loading it also initializes Defaults.
 */
package unnamed;

public abstract class CacheHolder {

    public static final ComponentFactory cache = new ComponentFactory(16);

    static {
        Defaults defaults = Defaults.INSTANCE;
    }
}
