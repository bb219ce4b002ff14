package unnamed;

/**
 * Closes the settings page open on a narrow screen, going back to the list of pages: kind 28 on
 * the system back gesture, kind 29 from the page's back button.
 */
public final class PageAction implements nv1 {
    public final MutableStateBox pageOpen;
    public final int kind;

    public PageAction(MutableStateBox pageOpen, int kind) {
        this.pageOpen = pageOpen;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object invoke() {
        pageOpen.setValue(Boolean.FALSE);
        return ca7.a;
    }
}
