package unnamed;

/** A run of one style inside a text line: its start offset in the line (a) and its position (c). */
public final class StyleRun {
    public final int a;
    public final RunPosition c;

    public StyleRun(int a, RunPosition c) {
        this.a = a;
        this.c = c;
    }
}
