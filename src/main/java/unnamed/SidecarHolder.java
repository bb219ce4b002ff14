package unnamed;

/**
 * Owns the ink sidecar of an open document. The ink edits that run on the sidecar's bytes
 * (ActionDispatcher kinds 1 and 3) are made for it.
 */
public final class SidecarHolder {
    public final InkSidecar sidecar;

    public SidecarHolder(InkSidecar sidecar) {
        this.sidecar = sidecar;
    }
}
