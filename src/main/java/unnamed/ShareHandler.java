package unnamed;

/** A receiver of shared content, registered with ShareRegistry. */
public interface ShareHandler {
}
