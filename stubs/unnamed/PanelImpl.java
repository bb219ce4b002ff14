// Stand-in for material3's internal AlertDialogImpl under a made-up name, as IcingMddFactory's Panel
// calls it with resolved defaults; it hands on to the served AlertDialog (PanelDialog).
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** The dialog body of Panel. */
public final class PanelImpl {
    private PanelImpl() {
    }

    /** Shows the dialog; the change masks are Panel's, which the served dialog works out again. */
    public static void render(Function0 onDismiss, ViewModelHost confirm, CoroutineOwner modifier, Function2 dismiss, Function2 icon,
            Function2 title, Function2 text, StyleResolver shape, long container, long iconColor, long titleColor, long textColor,
            FlingSpec properties, ComposeScope scope, int changed, int changed1) {
        PanelDialogKt.PanelDialog(onDismiss, (Function2) confirm, UiModifier.unwrap(modifier), dismiss, icon, title, text, shape, container,
                iconColor, titleColor, textColor, properties.properties, scope.getComposer(), 0, 0);
    }
}
