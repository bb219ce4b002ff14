package unnamed;

import android.content.Context;
import android.widget.Toast;
import kotlin.coroutines.Continuation;

public final class ToastCoroutine extends xi6 implements dw1 {
    public final int mode;
    public final Context context;
    public final String text;

    public ToastCoroutine(Context context, String str, Continuation continuation, int mode) {
        super(2, continuation);
        this.mode = mode;
        this.context = context;
        this.text = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0:
                return new ToastCoroutine(this.context, this.text, continuation, 0);
            default:
                return new ToastCoroutine(this.context, this.text, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ToastCoroutine r0 = (ToastCoroutine) create((yv0) obj, (Continuation) obj2);
                ca7 unit = ca7.a;
                r0.invokeSuspend(unit);
                return unit;
            default:
                return ((ToastCoroutine) create((yv0) obj, (Continuation) obj2)).invokeSuspend(ca7.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object coroutineResult) {
        switch (this.mode) {
            case 0:
                c2a.d(coroutineResult);
                Toast.makeText(this.context, this.text, 0).show();
                return ca7.a;
            default:
                c2a.d(coroutineResult);
                dw1 function2 = TextActionHandlers.contextTextHandler;
                Context context = this.context;
                String str = this.text;
                return function2.invoke(context, str);
        }
    }
}
