package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/** The papers with the given ids, in the collection's order. */
public final class IdListSource implements ContentSource, ListSource {
    public final Collection ids;

    public IdListSource(Collection ids) {
        this.ids = ids;
    }

    @Override
    public List items() {
        return new ArrayList(this.ids);
    }
}
