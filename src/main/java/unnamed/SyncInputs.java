package unnamed;

import kotlin.jvm.functions.Function2;

/** What an annotation sync works with: signer applies one operation (UTF-8 JSON) to a sidecar payload and returns the new payload. */
public final class SyncInputs {
    public final Function2 signer;

    public SyncInputs(Function2 signer) {
        this.signer = signer;
    }
}
