package unnamed;

import java.util.LinkedHashSet;

public final class FilterToggleAction implements NoArgFunction {
    public final int mode;
    public final CatalogViewModel viewModel;
    public final String key;

    public FilterToggleAction(CatalogViewModel libraryViewModel, String str, int i) {
        this.mode = i;
        this.viewModel = libraryViewModel;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        UnitValue unit = UnitValue.INSTANCE;
        String str = this.key;
        CatalogViewModel libraryViewModel = this.viewModel;
        switch (i) {
            case 0:
                libraryViewModel.setStatusMessage(str);
                return unit;
            case 1:
                libraryViewModel.setStatusMessage(str);
                return unit;
            default:
                boolean contains = libraryViewModel.getExpandedIds().contains(str);
                boolean z = !contains;
                LinkedHashSet linkedHashSet = z ? CollectionFilters.plus(libraryViewModel.getExpandedIds(), str) : CollectionFilters.minus(libraryViewModel.getExpandedIds(), str);
                libraryViewModel.expandedIds.setValue(linkedHashSet);
                if (!contains) {
                    Analytics analytics = Analytics.instance;
                    Analytics.track(CiteKind.TAG_FILTER, null, ReadingMode.LIBRARY, 2);
                }
                return unit;
        }
    }
}
