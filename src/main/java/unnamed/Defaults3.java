/*
 * DEFAULT_MODE is fixed at 0; class loading also constructs one ln3(0).
 */
package unnamed;

public abstract class Defaults3 {
    public static final int DEFAULT_MODE;

    static {
        DEFAULT_MODE = 0;
        new ln3(0);
    }
}
