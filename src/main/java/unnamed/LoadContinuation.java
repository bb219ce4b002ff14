/*
 * Suspension state for AccountStore.fetchAllPages: the L$ fields keep its locals across
 * suspensions, and invokeSuspend stores the resumed value and re-enters fetchAllPages with null
 * arguments and this object.
 */
package unnamed;

import java.util.Set;

public final class LoadContinuation extends ts0 {
    public String L$0;
    public String L$1;
    public Integer L$2;
    public pv1 L$3;
    public kotlin.jvm.internal.Ref.ObjectRef L$4;
    public Set L$5;
    public Object result;
    public int label;
    public final AccountStore api;

    public LoadContinuation(AccountStore mendeleyApi, ts0 completion) {
        super(completion);
        this.api = mendeleyApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.api.fetchAllPages(null, null, null, null, this);
    }
}
