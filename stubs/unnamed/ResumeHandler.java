// Stands in for the callback of OkHttp's coroutine await: it resumes the waiting continuation with
// the response, or with the failure, unless the call was cancelled meanwhile.
package unnamed;

import java.io.IOException;

import kotlin.ResultKt;
import kotlinx.coroutines.CancellableContinuation;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Resumes cont when the call ends. */
public final class ResumeHandler implements Callback {
    private final CancellableContinuation<Object> cont;

    /** The kind is the form the decompiled code gave; only the await one is used. */
    public ResumeHandler(CancellableContinuation<Object> cont, int kind) {
        this.cont = cont;
    }

    @Override
    public void onResponse(Call call, Response response) {
        cont.resumeWith(new HttpResponse(response));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        if (!call.isCanceled()) {
            cont.resumeWith(ResultKt.createFailure(e));
        }
    }
}
