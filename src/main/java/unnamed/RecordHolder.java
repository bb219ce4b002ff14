package unnamed;

/** The device record that a PointerHolder keeps; a transform of it gives the record to save. */
public interface RecordHolder {
}
