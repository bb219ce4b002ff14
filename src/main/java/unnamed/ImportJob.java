package unnamed;

/** An import of ink notes into a document's annotations, with what is known of their source. */
public final class ImportJob {
    /** The source's time and content hash; null when nothing is known. */
    public final JobMeta meta;

    public ImportJob(JobMeta meta) {
        this.meta = meta;
    }
}
