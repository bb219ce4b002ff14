/*
 * Resumes a suspended AccountStore.refreshProfile call. invokeSuspend saves the incoming result,
 * sets the sign bit of label to mark a resumption, and calls refreshProfile again with itself.
 */
package unnamed;

import org.json.JSONException;

public final class JsonParseContinuation extends ContinuationBase {

    public Object result;

    public int label;

    public String name;

    public final AccountStore api;

    public JsonParseContinuation(
            AccountStore api,
            ContinuationBase continuation
    ) {
        super(continuation);
        this.api = api;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        result = obj;

        label |= Integer.MIN_VALUE;

        return api.refreshProfile(this);
    }
}
