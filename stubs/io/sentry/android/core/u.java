// Stands in for a minified class of io.sentry.android.core that R8 merged from several: the int
// given to its constructor says which one an instance is. Kind 3, the one the code builds, is
// io.sentry.android.core.AndroidLogger, the logger that writes the SDK's log lines to logcat under
// the tag "Sentry"; it is handed on to a real AndroidLogger.
package io.sentry.android.core;

import io.sentry.ILogger;
import io.sentry.SentryLevel;

/** The Sentry SDK's logcat logger. */
public final class u implements ILogger {
    /** The real logger the lines go to. */
    private final AndroidLogger logger;

    public u(int kind) {
        if (kind != 3) {
            throw new IllegalArgumentException("u has no kind " + kind);
        }
        this.logger = new AndroidLogger();
    }

    @Override
    public void log(SentryLevel level, String message, Object... args) {
        logger.log(level, message, args);
    }

    @Override
    public void log(SentryLevel level, String message, Throwable throwable) {
        logger.log(level, message, throwable);
    }

    @Override
    public void log(SentryLevel level, Throwable throwable, String message, Object... args) {
        logger.log(level, throwable, message, args);
    }

    @Override
    public boolean isEnabled(SentryLevel level) {
        return logger.isEnabled(level);
    }
}
