/*
 * When the key in the frame's slot 0 has an entry in the state's scope store, this pops the last
 * saved StackFrame into stackState.current and removes that key. With no store or no entry,
 * nothing changes.
 */
package unnamed;

import java.util.ArrayList;

public final class StackPopAction extends StackOperation {
    public static final StackPopAction INSTANCE = new StackPopAction(0, 1, 1);

    public StackPopAction(int arity, int tag, int state) {
        super(arity, tag, state);
    }

    @Override
    public final void apply(ExecutionFrame frame, androidx.compose.runtime.Applier tracker, Checker checker, StackState stackState, Options options) {
        KeyedRef scopeKey = (KeyedRef) frame.get(0);
        ScopeStore scopeStore = (ScopeStore) stackState.scopeStore;
        if (scopeStore != null && (ScopeEntry) scopeStore.find(scopeKey) != null) {
            ArrayList stack = (ArrayList) stackState.stack;
            if (stack != null) {
                // The stack is assumed non-empty whenever the key is present. A null popped frame
                // leaves current as it was.
                StackFrame restored = (StackFrame) stack.remove(stack.size() - 1);
                if (restored != null) {
                    stackState.current = restored;
                }
            }
            scopeStore.remove(scopeKey);
        }
    }
}
