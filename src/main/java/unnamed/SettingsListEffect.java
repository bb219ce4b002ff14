package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/**
 * Effects of the page body that hand a setting to every pane, by kind: 0 the e-ink optimisation
 * (no fling), 1 stylus-only ink, 2 whether ink is on, 3 the clean screen while reading (no toolbar).
 */
public final class SettingsListEffect implements EffectBlock {
    private final ArrayList controllers;
    public final int kind;

    public SettingsListEffect(ArrayList controllers, Object continuation, int kind) {
        this.controllers = controllers;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object item : controllers) {
            AnnotationController controller = (AnnotationController) item;
            MarginStripView pageView = controller.pageView;
            switch (kind) {
                case 0:
                    if (pageView != null) {
                        pageView.setFlingEnabled(!AppSettings.einkOptimized());
                    }
                    break;
                case 1:
                    if (pageView != null) {
                        pageView.setStylusOnlyInk(AppSettings.stylusOnlyInk());
                    }
                    break;
                case 2:
                    controller.setInkEnabled((Boolean) AppSettings.inkEnabled.getValue());
                    break;
                case 3:
                    controller.setToolbarVisible(!(Boolean) AppSettings.readingCleanScreen.getValue());
                    break;
                default:
                    throw new IllegalStateException("No settings effect of kind " + kind);
            }
        }
        return Unit.INSTANCE;
    }
}
