package unnamed;

import java.util.List;

/** Told how an import from an ImportSource ended. */
public interface ImportCallbacks {
    void onImported(List imported);

    void onFailed(Throwable error);
}
