package unnamed;

/** The kind of WebDAV service a server URL points at, told from its host and path. */
public enum ServerProvider {
    INFINICLOUD("infinicloud", "InfiniCLOUD"),
    JIANGUOYUN("jianguoyun", "Jianguoyun"),
    KOOFR("koofr", "Koofr"),
    FOURSHARED("4shared", "4shared"),
    NEXTCLOUD("nextcloud", "Nextcloud"),
    PRIVATE_LAN("private_lan", "Local network"),
    OTHER("other", "Other");

    /** The id sent with analytics events. */
    public final String id;
    /** The name shown and logged for it. */
    public final String label;

    ServerProvider(String id, String label) {
        this.id = id;
        this.label = label;
    }
}
