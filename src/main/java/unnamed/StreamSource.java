package unnamed;

/** What a stream made by Streams.create reads from. */
public interface StreamSource {
}
