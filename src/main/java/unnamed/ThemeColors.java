package unnamed;

// Selection colours used by the PDF viewer.
public abstract class ThemeColors {
  // One blue, used opaque and at 40% alpha.
  public static final yq6 accent;

  static {
    // One value drives both entries, so changing it recolours both.
    long blue = androidx.compose.ui.graphics.ColorKt.Color(4282550004L);
    accent = new yq6(blue, zj0.b(0.4F, blue));
  }
}
