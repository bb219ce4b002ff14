package unnamed;

import kotlin.jvm.functions.Function0;

/** Runs a session step with its state and configuration, then calls onDone. */
public interface SessionRunner {
    void run(Function0 onDone, SessionState state, SessionConfig config);
}
