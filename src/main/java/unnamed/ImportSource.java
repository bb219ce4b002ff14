package unnamed;

import java.util.List;

/** Where items are imported from; importAll imports them and gives what was imported. */
public interface ImportSource {
    List importAll(List items) throws Exception;
}
