package unnamed;

/** Something whose content can be fetched again on demand. */
public interface Refresher {

    /** Fetches the content again. */
    void refresh();
}
