package unnamed;

import org.json.JSONException;

public final class ResumeContinuation3 extends PackSaver {
    public final AccountStore api;
    public Object result;
    public int label;

    public ResumeContinuation3(AccountStore mendeleyApi, PackSaver continuation) {
        super(continuation);
        this.api = mendeleyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws JSONException {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.api.updateDocument(null, null, null, null, this);
    }
}
