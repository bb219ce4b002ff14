package unnamed;

/** Told by PageHost's settings update (UpdateSettingsAction) once the host's states hold the new values. */
public interface SettingsListener {

    /** The host now has mode, authorized and refresh; inMemoryOnly when the settings file is not loaded yet. */
    void onChanged(int mode, boolean authorized, boolean refresh, boolean inMemoryOnly);
}
