// Stand-in for androidx.compose.material3.ButtonDefaults under its minified name: the defaults
// object that the button code reads (e40.a) before it asks for colours through e40.d.
package unnamed;

/** The material buttons' defaults object. */
public final class b74 {

    /** The one instance. */
    public static final b74 INSTANCE = new b74();

    private b74() {
    }
}
