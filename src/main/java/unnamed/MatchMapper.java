package unnamed;

import kotlin.jvm.functions.Function1;

/** Maps a match (rd3); kind 19: to its start and its group 1 as a number (null when not one). */
public final class MatchMapper implements Function1<Object, Object> {
    private final int kind;

    public MatchMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        if (kind != 19) {
            throw new IllegalStateException("Unknown mapping " + kind);
        }
        rd3 match = (rd3) value;
        od3 group = match.c.b(1);
        return new q94(match.b().h, group == null ? null : kotlin.text.StringsKt.toIntOrNull(group.a));
    }
}
