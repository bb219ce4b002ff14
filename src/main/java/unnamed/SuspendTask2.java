/*
 * Turns an annotation's new text into a JSON body and sends it with the annotation id through the
 * sync client's suspending updateAnnotation. The localOnly and closed flags are read once, before
 * the request. Errors from building or sending the body, whether thrown directly or delivered on
 * resume, are caught, logged and end the coroutine normally, while cancellation is passed on.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

/**
 * Sends the edited text of one annotation of the open document to the reference server. Nothing is
 * sent for a local-only document or once the controller was closed; a failed send is logged and
 * left for the next sync.
 */
public final class SuspendTask2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MendeleySyncContext syncContext;
    public final AnnotationController controller;
    public final String annotationId;
    public final String text;
    private int label;

    public SuspendTask2(MendeleySyncContext syncContext, AnnotationController controller, String annotationId, String text, Continuation completion) {
        super(2, completion);
        this.syncContext = syncContext;
        this.controller = controller;
        this.annotationId = annotationId;
        this.text = text;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SuspendTask2(this.syncContext, this.controller, this.annotationId, this.text, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SuspendTask2) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.label) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    // Either flag ends the coroutine at once with Unit, and no request is made.
                    if (this.syncContext.localOnly || this.controller.closed) {
                        return Unit.INSTANCE;
                    }
                    // For text Hello the body is {"text":"Hello"}; JSONObject escapes quotes and
                    // newlines in the text before it is encoded as UTF-8.
                    byte[] body = new JSONObject().put("text", this.text).toString().getBytes(StandardCharsets.UTF_8);
                    // Set before the call so that the resume lands in case 1 instead of sending
                    // again.
                    this.label = 1;
                    Object sent = this.syncContext.client.updateAnnotation(this.annotationId, body, this);
                    if (sent == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                        return sent;
                    }
                    return Unit.INSTANCE;
                case 1:
                    // A send that failed while suspended comes back as a failure result;
                    // rethrowing it here lets the catch below log it.
                    ResultKt.throwOnFailure(result);
                    return Unit.INSTANCE;
                default:
                    throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
            }
        } catch (java.util.concurrent.CancellationException e) {
            throw e;
        } catch (Exception e) {
            // Only the exception's class name goes to the log, not its message or the annotation
            // text.
            AppLog.warn("sync", "annotation update failed", e.getClass().getSimpleName());
            // The caller sees a normal finish even when the update failed.
            return Unit.INSTANCE;
        }
    }
}
