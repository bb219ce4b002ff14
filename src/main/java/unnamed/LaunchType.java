package unnamed;

/** How a family app is opened: the installed app, its store page, or its web page. */
public enum LaunchType {
    OPEN,
    PLAY,
    WEB
}
