package unnamed;

/** Where the device record is kept: load reads it (null when none is stored), save replaces it. */
public interface PointerHolder {
    RecordHolder load();

    void save(RecordHolder record);
}
