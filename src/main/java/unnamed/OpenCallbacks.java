package unnamed;

/**
 * How the reader opens documents: onOpenFile gets a DocumentRef whose file is on the device,
 * onOpenRemote a remote path and whether to open it beside the current document.
 */
public final class OpenCallbacks {
    public final DrawFunction onOpenFile;
    public final dw1 onOpenRemote;

    public OpenCallbacks(DrawFunction onOpenFile, dw1 onOpenRemote) {
        this.onOpenFile = onOpenFile;
        this.onOpenRemote = onOpenRemote;
    }
}
