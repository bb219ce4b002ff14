package unnamed;

/**
 * The WebDAV screen's navigation buttons. Tag 0, the back button, closes the screen (onOpen);
 * tag 1, the header's settings button, and tag 2, the failure panel's server button, open the
 * server's settings (onAdd).
 */
public final class ag7 implements nv1 {
    public final nv1 onAdd;
    public final nv1 onOpen;
    public final WebDavBrowser viewModel;
    public final int tag;

    public ag7(nv1 onOpen, WebDavBrowser viewModel) {
        this(null, onOpen, viewModel, 0);
    }

    public ag7(nv1 onAdd, nv1 onOpen, WebDavBrowser viewModel, int tag) {
        this.onAdd = onAdd;
        this.onOpen = onOpen;
        this.viewModel = viewModel;
        this.tag = tag;
    }

    @Override
    public Object invoke() {
        if (tag == 0) {
            onOpen.invoke();
        } else {
            onAdd.invoke();
        }
        return ca7.a;
    }
}
