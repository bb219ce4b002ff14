package unnamed;

/** What a submission preview shows: the title and a short summary of what is sent. */
public final class PreviewData {
    public final String title;
    public final String summary;

    public PreviewData(String title, String summary) {
        this.title = title;
        this.summary = summary;
    }
}
