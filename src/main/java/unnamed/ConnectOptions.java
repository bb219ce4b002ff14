package unnamed;

import kotlin.jvm.functions.Function1;

/** What a ConnectionConfig's theme request reports back to: told whether the request was taken up. */
public final class ConnectOptions {
    /** Called with true or false once the request was handed on. */
    public final Function1<Boolean, kotlin.Unit> onResult;

    public ConnectOptions(Function1<Boolean, kotlin.Unit> onResult) {
        this.onResult = onResult;
    }
}
