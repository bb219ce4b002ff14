/*
 * Resumes a suspended updateNotes: it saves the resumed value in result, sets the sign bit of
 * label, and calls AccountStore.updateNotes again with itself and null arguments.
 */
package unnamed;

public final class UpdateNotesContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final AccountStore store;

    public UpdateNotesContinuation(AccountStore accountStore, ContinuationBase continuation) {
        super(continuation);
        store = accountStore;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        // The OR sets only the sign bit, so the lower bits of label, which are kept between
        // resumes, stay unchanged.
        this.label |= 0x80000000;
        return store.updateNotes(null, null, null, this);
    }
}
