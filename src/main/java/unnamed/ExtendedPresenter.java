/*
 * Adapts d0 to DeferredValue. awaitValue hands owner to d0's l, and valueClause pairs this with
 * FirstTag and SecondTag after checking that each has arity 3.
 */
package unnamed;

public class ExtendedPresenter extends d0 implements DeferredValue {
    public ExtendedPresenter(CoroutineContextHolder holder, boolean flag, boolean flag2) {
        super(holder, flag, flag2);
    }

    @Override
    public final Object awaitValue(rs0 owner) {
        return this.l(owner);
    }

    @Override
    public final ResultGroup valueClause() {
        final FirstTag first = FirstTag.INSTANCE;
        Checks.checkArity(3, first);
        final SecondTag second = SecondTag.INSTANCE;
        Checks.checkArity(3, second);
        return new ResultGroup(this, first, second, null, 10);
    }
}
