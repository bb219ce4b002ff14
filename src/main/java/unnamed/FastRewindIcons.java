/*
 * Builds the outlined fast-rewind vector icon on first use and keeps it in fastRewindIcon, so
 * later calls return the same object. cacheKey is made at class load from SharedContent(5).
 */
package unnamed;

public abstract class FastRewindIcons {
    public static x92 fastRewindIcon;
    public static x92 fastRewindIconAlt;
    public static final um0 cacheKey;

    static {
        SharedContent body = new SharedContent(5);
        cacheKey = new um0(body, false, -992087888);
    }

    public static final x92 fastRewind() {
        x92 icon = fastRewindIcon;
        if (icon != null) {
            return icon;
        }
        // The builder is named Outlined.FastRewind and gets 24 for each of its four size values.
        // The path is then filled using zj0.b.
        w92 builder = new w92("Outlined.FastRewind", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = dc7.a;
        hb6 fill = new hb6(zj0.b);
        mg0 path = new mg0(2);
        path.l(18.0f, 9.86f);
        path.q(4.28f);
        path.j(14.97f, 12.0f);
        path.j(18.0f, 9.86f);
        path.m(-9.0f, 0.0f);
        path.q(4.28f);
        path.j(5.97f, 12.0f);
        path.j(9.0f, 9.86f);
        path.l(20.0f, 6.0f);
        path.k(-8.5f, 6.0f);
        Storage.lineAndClose(path, 8.5f, 6.0f, 20.0f, 6.0f);
        path.l(11.0f, 6.0f);
        path.k(-8.5f, 6.0f);
        Storage.lineAndClose(path, 8.5f, 6.0f, 11.0f, 6.0f);
        w92.b(builder, path.h, 0, fill, 14336);
        // The result is stored before being returned, so the path is built only by calls that find
        // the field null.
        return fastRewindIcon = builder.c();
    }
}
