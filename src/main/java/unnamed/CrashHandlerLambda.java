package unnamed;

import io.sentry.Breadcrumb;
import io.sentry.Sentry;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Receives (tag, message, detail) of the app log's warnings and errors while crash reporting runs
 * (AppLog.crashHandler), as chosen by kind.
 */
public final class CrashHandlerLambda implements Function3<Object, Object, Object, Object> {
    public final int kind;

    public CrashHandlerLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object tag, Object message, Object detail) {
        switch (this.kind) {
            case 9:
                // The line becomes a breadcrumb in the log category of its tag, so a later crash
                // report shows what went wrong before it. The detail is written as the log writes
                // it, after a middle dot, and left out when empty.
                String text = (String) message;
                String extra = (String) detail;
                Breadcrumb breadcrumb = new Breadcrumb(extra.isEmpty() ? text : text + " · " + extra);
                breadcrumb.setType("log");
                breadcrumb.setCategory((String) tag);
                Sentry.addBreadcrumb(breadcrumb);
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("CrashHandlerLambda has no kind " + this.kind);
        }
    }
}
