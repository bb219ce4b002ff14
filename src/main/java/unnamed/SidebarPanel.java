package unnamed;

/** The reader's sidebar as a drawer over the page. */
public final class SidebarPanel {
    private SidebarPanel() {
    }

    /**
     * The controller's sidebar, width dp wide, placed by modifier; its close button runs onClose.
     * changed and defaults are the caller's flags.
     */
    public static void show(AnnotationController controller, CoroutineOwner modifier, float width, nv1 onClose, cx1 composer,
            int changed, int defaults) {
        ReaderPanesKt.SidebarContent(controller, SizeModifiers.combine(modifier, Sizes.width(ModifierBase.empty, width)),
                onClose, composer.getComposer(), 0);
    }
}
