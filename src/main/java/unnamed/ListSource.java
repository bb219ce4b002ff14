package unnamed;

import java.util.List;

/** A source of the items currently listed. */
public interface ListSource {
    List items();
}
