package unnamed;

import java.io.IOException;

/** Opens a file of the URI storage in one way (read, write, append, ...), returning what it opens. */
public interface StreamOpener {
    Object open(OpenContext context) throws IOException;
}
