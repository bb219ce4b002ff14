package unnamed;

import android.content.Context;

/**
 * A no-argument button action by kind. Kind 0 confirms a three-part form: it hands the values of
 * its three states to the callback. Kind 16 opens the terms page from a footer and marks the
 * footer's state as seen.
 */
public final class Action0 implements nv1 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /** Kind 0: callback (a TriFunction) and the three states whose values it gets. */
    public Action0(Object first, Object second, Object third, Object fourth, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /** Kind 16: the seen state, the launcher, the links and the context to open them in. */
    public Action0(int kind, MutableStateBox state, TransferLauncher launcher, TermsLinks links, Context context) {
        this.kind = kind;
        this.first = state;
        this.second = launcher;
        this.third = links;
        this.fourth = context;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                ((TriFunction) first).apply(((MutableStateBox) second).getValue(),
                        ((MutableStateBox) third).getValue(), ((MutableStateBox) fourth).getValue());
                return ca7.a;
            case 16:
                ((TransferLauncher) second).open((Context) fourth, ((TermsLinks) third).termsUrl);
                ((MutableStateBox) first).setValue(Boolean.TRUE);
                return ca7.a;
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
