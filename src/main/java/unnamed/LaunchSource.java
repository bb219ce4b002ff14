package unnamed;

public enum LaunchSource {
    LIBRARY("library"),
    SEARCH("search"),
    RECENT("recent"),
    HANDOFF("handoff");

    public static final LookupCompanion LOOKUP = new LookupCompanion(19);
    public final String value;

    LaunchSource(String str) {
        this.value = str;
    }
}
