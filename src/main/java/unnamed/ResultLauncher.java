package unnamed;

/** Starts the picker of the folder or file an incoming document is imported to, with its target. */
public interface ResultLauncher {
    void launch(Object input);
}
