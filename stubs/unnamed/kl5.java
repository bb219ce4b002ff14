// Stands in for kotlin.Result.Failure under its minified name: the box in which a caught
// exception is stored where a value would go. It is the project's Failure box, so code that tests
// for either finds it.
package unnamed;

/** A caught exception stored in place of a value; callers test for it with instanceof. */
public class kl5 extends Failure {
    public kl5(Throwable exception) {
        super(exception);
    }
}
