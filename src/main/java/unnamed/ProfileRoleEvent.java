package unnamed;

/** Something that happened to the profile-role prompt. */
public interface ProfileRoleEvent {
}
