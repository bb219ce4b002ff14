/*
 * Continuation object for AccountStore.updateDocumentMetadata, keeping the api, the last resumed
 * result and a label between resumptions.
 */
package unnamed;

import org.json.JSONException;

public final class ResumeContinuation3 extends ContinuationBase {
    public final AccountStore api;
    public Object result;
    public int label;

    public ResumeContinuation3(AccountStore mendeleyApi, kotlin.coroutines.Continuation<Object> continuation) {
        super(continuation);
        this.api = mendeleyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit is ORed in rather than a new value assigned, so the lower bits of label
        // survive the resume.
        this.label |= Integer.MIN_VALUE;
        return this.api.updateDocumentMetadata(null, null, null, null, this);
    }
}
