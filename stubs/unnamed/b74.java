// Stand-in for androidx.compose.material3.ButtonDefaults under its minified name: the defaults
// object that the button code reads (e40.a) before it asks for colours through e40.d. The reading
// screen makes it as a content padding of its four sides (PaddingValues under the same name).
package unnamed;

/** The material buttons' defaults object. */
public final class b74 {

    /** The one instance. */
    public static final b74 INSTANCE = new b74();

    /** Padding in dp at start, top, end and bottom, when b74 is made as padding values. */
    public final float start, top, end, bottom;

    private b74() {
        this(0.0F, 0.0F, 0.0F, 0.0F);
    }

    /** Padding values (androidx.compose.foundation.layout.PaddingValues) of the four sides, in dp. */
    public b74(float start, float top, float end, float bottom) {
        this.start = start;
        this.top = top;
        this.end = end;
        this.bottom = bottom;
    }
}
