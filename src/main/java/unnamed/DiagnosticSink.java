package unnamed;

import kotlin.jvm.functions.Function1;

/** Where diagnostics of file work go: counters by name, and log lines through log. */
public final class DiagnosticSink {
    public final DiagCounters counters;
    public final Function1<String, Object> log;

    public DiagnosticSink(DiagCounters counters, Function1<String, Object> log) {
        this.counters = counters;
        this.log = log;
    }
}
