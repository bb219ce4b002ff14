// Stand-in for androidx.compose.material3.DropdownMenu under a made-up name: the drop-down menu as
// a Java composable, (expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
// containerColor, tonalElevation, content). It hands on to the real DropdownMenu (DropdownMenus.kt)
// and recomposes by itself through its DropdownMenuRestart.
package unnamed;

/** The material drop-down menu. */
public final class ContentScreen {

    private ContentScreen() {
    }

    /**
     * The menu, shown while expanded; defaults marks with bit i parameter i that takes the menu's
     * default (modifier 2, offset 3, scrollState 4, properties 5, shape 6, containerColor 7,
     * tonalElevation 8). content is a composable lambda of the menu's ColumnScope.
     */
    public static void render(boolean expanded, Action0 onDismissRequest, xk3 modifier, long offset, ContentLayout scrollState,
            ContentShape properties, StyleResolver shape, long containerColor, float tonalElevation, ViewModelHost content,
            cx1 composer, int changed, int defaults) {
        composer.d0(-2105217164);
        // The arguments are compared with the last call's here; an argument that differs runs the menu again.
        boolean differs = composer.g(expanded) | composer.h(onDismissRequest) | composer.f(modifier) | composer.e(offset)
                | composer.h(scrollState) | composer.h(properties) | composer.f(shape) | composer.e(containerColor)
                | composer.c(tonalElevation) | composer.h(content);
        if (composer.R(changed & 1, differs)) {
            DropdownMenusKt.ShowDropdownMenu(expanded, onDismissRequest, modifier, offset,
                    scrollState == null ? null : scrollState.state, properties == null ? null : properties.properties,
                    shape, containerColor, tonalElevation, content, defaults, composer.getComposer(), 0, 0);
        } else {
            composer.U();
        }
        if5 update = composer.t();
        if (update != null) {
            update.d = new DropdownMenuRestart(expanded, onDismissRequest, modifier, offset, scrollState, properties, shape,
                    containerColor, tonalElevation, content, changed, defaults);
        }
    }
}
