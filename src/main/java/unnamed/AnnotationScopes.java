package unnamed;

/** Names the scope annotations are synced in: the personal library or one group. */
public final class AnnotationScopes {
    private AnnotationScopes() {
    }

    /** "group:" and the id for a group; "personal" for a null or empty group id. */
    public static String keyFor(String groupId) {
        return AnnotationSync.INSTANCE.groupKeyOf(groupId);
    }
}
