package unnamed;

import kotlin.jvm.functions.Function1;

/** Formats one anomaly name of a LayoutFingerprint as "name=count" for the anomalies list. */
public final class AnomalyFormatter implements Function1<Object, Object> {
    private final int kind;
    private final LayoutFingerprint fingerprint;

    public AnomalyFormatter(int kind, LayoutFingerprint fingerprint) {
        this.kind = kind;
        this.fingerprint = fingerprint;
    }

    @Override
    public Object invoke(Object name) {
        Integer count = fingerprint.anomalies.get(name);
        return name + "=" + (count == null ? 0 : count.intValue());
    }
}
