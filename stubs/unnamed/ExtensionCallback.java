// Stand-in for an R8-merged library lambda class under a made-up name: a kind and the one value
// it holds (kind 14: ML Kit MDD's serializer around its parser helpers).
package unnamed;

/** A library callback of kind around arg. */
public class ExtensionCallback {
    public final int kind;
    public final Object arg;

    public ExtensionCallback(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    /** Kind 15: runs the init chain of the FileStore it holds. */
    public Object run() {
        return ((FileStore) arg).buildInitChain();
    }
}
