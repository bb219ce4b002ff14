package unnamed;

/** The role the user gave in the profile-role prompt. */
public final class RoleState {
}
