package unnamed;

/** Something that a HandlerInstaller installs handlers for, such as a FileDownloader. */
public interface HandlerSource {
}
