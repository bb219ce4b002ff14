package unnamed;

import java.util.Arrays;

import kotlin.jvm.functions.Function2;

/**
 * An edit of an ink sidecar's bytes, chosen by kind: invoke gets the sidecar's current ink and
 * returns the ink to store (null leaves the sidecar as it is).
 * Kind 21: merges the ink document in first into the current ink with the merge in third; second
 * is the InkSidecar being merged into.
 * Kind 22: stores the ink of a sync (second) that started from the bytes in first. When the
 * sidecar still holds those bytes the synced ink replaces them; when it changed meanwhile, the
 * transform in third folds the synced ink into the current one.
 */
public final class SidecarMutation implements DrawFunction {
    public final Object first;
    public final Object second;
    public final Function2 third;
    public final int kind;

    public SidecarMutation(Object first, Object second, Function2 third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        byte[] current = (byte[]) arg;
        switch (this.kind) {
            case 21: {
                byte[] document = (byte[]) this.first;
                ((InkSidecar) this.second).getClass();
                return this.third.invoke(current, document);
            }
            case 22: {
                byte[] base = (byte[]) this.first;
                byte[] synced = (byte[]) this.second;
                if (Arrays.equals(current, base)) {
                    return synced;
                }
                return this.third.invoke(current, synced);
            }
            default:
                throw new IllegalStateException("SidecarMutation has no kind " + this.kind);
        }
    }
}
