// Stands in for io.sentry.android.core.SentryAndroid under its minified name: t1.b(...) is
// SentryAndroid.init(context, logger, configuration).
package io.sentry.android.core;

import android.content.Context;

import io.sentry.ILogger;
import io.sentry.Sentry;

/** Starts the Sentry SDK for Android. */
public final class t1 {
    private t1() {
    }

    /**
     * Starts Sentry with the options read from the manifest, then changed by configuration; logger
     * receives the SDK's own log lines. Without a DSN the SDK stays disabled and sends nothing.
     */
    public static void b(Context context, ILogger logger,
            Sentry.OptionsConfiguration<SentryAndroidOptions> configuration) {
        SentryAndroid.init(context, logger, configuration);
    }
}
