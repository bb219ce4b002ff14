package unnamed;

/** A source of listeners that a ReadingModeExporter can be made for. */
public interface ListenerHost {
}
