package unnamed;

/** LaunchedEffect keyed on the route's focus trigger: a trigger but 0 counts one search-focus request. */
public final class CounterEffect implements BiCallback {
    public final int trigger;
    public final Counter counter;

    public CounterEffect(int trigger, Counter counter, Object continuation) {
        this.trigger = trigger;
        this.counter = counter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        if (trigger != 0) {
            counter.increment();
        }
        return ca7.a;
    }
}
