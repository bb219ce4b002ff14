// Stands in for Compose runtime's ComposerChangeListWriter (internal to the library) under its
// minified name: where a composer writes its changes. b is the change list written to, e whether
// a root group start is implied before the first change.
package unnamed;

/** The composer's writer of changes. */
public final class oo0 {
    public ChangeList b = new ChangeList();
    public boolean e = true;
}
