package unnamed;

/** Supplies a schema version, picked by kind (SchedulerHolder passes 0, ScopedContext 23). */
public final class SchemaVersionSupplier {
    public final int kind;

    public SchemaVersionSupplier(int kind) {
        this.kind = kind;
    }
}
