package unnamed;

/** A scheduler source of a kind, with the supplier of its schema version. */
public final class SchedulerSource {
    public final int kind;
    public final SchemaVersionSupplier supplier;

    public SchedulerSource(int kind, SchemaVersionSupplier supplier) {
        this.kind = kind;
        this.supplier = supplier;
    }
}
