// Stand-in for androidx.compose.ui.platform.WindowInfo under its minified name, as hp0.u gives it.
package unnamed;

/** The window the composition shows in. */
public interface vh7 {
}
