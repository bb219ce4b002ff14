package unnamed;

/** The remembered viewport (ViewportInfo) of the second reader screen. */
public final class ViewportState {
    private ViewportState() {
    }

    public static po3 remember(cx1 composer) {
        Object state = composer.O();
        if (state == no0.a) {
            state = jw7.d(null);
            composer.l0(state);
        }
        return (po3) state;
    }
}
