package unnamed;

import java.util.ArrayList;

import kotlin.Unit;

/** Effect of the page body: draws the pages of every pane darkened while dark pages are asked for. */
public final class ThemeListEffect implements EffectBlock {
    private final ArrayList controllers;
    private final boolean dark;

    public ThemeListEffect(ArrayList controllers, boolean dark, Object continuation) {
        this.controllers = controllers;
        this.dark = dark;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        for (Object item : controllers) {
            MarginStripView pageView = ((AnnotationController) item).pageView;
            if (pageView != null) {
                pageView.setDarkened(dark);
            }
        }
        return Unit.INSTANCE;
    }
}
