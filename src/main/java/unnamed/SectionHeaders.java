package unnamed;

import com.bradania.mendeley.R;

import kotlin.jvm.functions.Function3;

/** The section titles of the library drawer's list, as lazy-list item contents. */
public final class SectionHeaders {
    public static final ComposableBlock modesHeader =
            new ComposableBlock(new Header(R.string.library_drawer_views), false, 0x6d6f6465);
    public static final ComposableBlock groupsHeader =
            new ComposableBlock(new Header(R.string.library_drawer_groups), false, 0x67727073);
    public static final ComposableBlock collectionsHeader =
            new ComposableBlock(new Header(R.string.library_drawer_collections), false, 0x636f6c6c);
    public static final ComposableBlock tagsHeader =
            new ComposableBlock(new Header(R.string.library_drawer_tags), false, 0x74616773);

    private SectionHeaders() {
    }

    /** (item scope, composer, changed) draws the title. */
    private static final class Header implements Function3<Object, Object, Object, Object> {
        private final int title;

        Header(int title) {
            this.title = title;
        }

        @Override
        public Object invoke(Object scope, Object composer, Object changed) {
            LibraryDrawerKt.DrawerHeader(title, ((cx1) composer).getComposer(), 0);
            return ca7.a;
        }
    }
}
