// Stands in for Compose runtime's ChangeList (androidx.compose.runtime.changelist, internal to the
// library) under a made-up name (its minified name, x90, is an ML Kit event class here): the list
// of changes a composition records to apply to the slot table.
package unnamed;

import java.util.ArrayList;

/** Recorded composition changes. */
public final class ChangeList {
    public final ArrayList<Object> changes = new ArrayList<>();
}
