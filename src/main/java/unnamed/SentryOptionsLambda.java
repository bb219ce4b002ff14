package unnamed;

import io.sentry.Sentry;
import io.sentry.android.core.SentryAndroidOptions;

/**
 * Sets Sentry's options when it starts, as chosen by kind; Sentry calls it after it has read the
 * manifest's options, so what it sets wins.
 */
public final class SentryOptionsLambda implements Sentry.OptionsConfiguration<SentryAndroidOptions> {
    public final int kind;

    public SentryOptionsLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final void configure(SentryAndroidOptions options) {
        switch (this.kind) {
            case 17:
                // An empty DSN leaves the SDK disabled: no event, session or report leaves the
                // device.
                options.setDsn("");
                options.setSendDefaultPii(false);
                String release = ReporterHolder.current;
                if (release != null) {
                    options.setRelease(release);
                }
                return;
            default:
                throw new IllegalStateException("SentryOptionsLambda has no kind " + this.kind);
        }
    }
}
