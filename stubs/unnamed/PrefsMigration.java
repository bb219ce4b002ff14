package unnamed;

/** Moves values kept in shared preferences into a stored message (a DataStore migration). */
public interface PrefsMigration {
    StoredMessage migrate(PrefsView prefsView, StoredMessage message);
}
