package unnamed;

import android.content.SharedPreferences;

import java.time.LocalDate;

/**
 * The profile-role prompt: when it was first shown ("bradania.profile.role.shownOn") and the role
 * given. prefs is null until the preferences are loaded.
 */
public final class ProfileRoleStore {
    public static final ProfileRoleStore instance = new ProfileRoleStore();
    public static volatile SharedPreferences prefs;
    /** The LocalDate the prompt was first shown; null until then. */
    public static final MutableState2 shownDate = StateFactory.newState(null);
    /** The RoleState given; null until the user answers. */
    public static final MutableState2 roleState = StateFactory.newState(null);

    private ProfileRoleStore() {
    }

    public static LocalDate currentDate() {
        return LocalDate.now();
    }
}
