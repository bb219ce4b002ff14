package unnamed;

/** The event that the profile-role prompt was shown. */
public final class ProfileRoleMarker implements ProfileRoleEvent {
    public static final ProfileRoleMarker INSTANCE = new ProfileRoleMarker();

    private ProfileRoleMarker() {
    }
}
