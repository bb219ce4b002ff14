package unnamed;

/** A service the app can connect to: its id, name and a line describing it. */
public final class ServiceInfo {
    public final String id;
    public final String name;
    public final String description;

    public ServiceInfo(String id, String name, String description) {
        this.id = id;
        this.name = name;
        this.description = description;
    }
}
