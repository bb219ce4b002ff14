package unnamed;

import java.util.LinkedHashSet;

public final class FilterToggleAction implements NoArgFunction {
    public final int mode;
    public final LibraryViewModel viewModel;
    public final String key;

    public FilterToggleAction(LibraryViewModel libraryViewModel, String str, int i) {
        this.mode = i;
        this.viewModel = libraryViewModel;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        String str = this.key;
        LibraryViewModel libraryViewModel = this.viewModel;
        switch (i) {
            case 0:
                libraryViewModel.showMessage(str);
                return unit;
            case 1:
                libraryViewModel.showMessage(str);
                return unit;
            default:
                boolean contains = libraryViewModel.getTagFilters().contains(str);
                boolean z = !contains;
                LinkedHashSet linkedHashSet = z ? CollectionFilters.plus(libraryViewModel.getTagFilters(), str) : CollectionFilters.minus(libraryViewModel.getTagFilters(), str);
                libraryViewModel.getTagFiltersState().setValue(linkedHashSet);
                if (!contains) {
                    Analytics analytics = Analytics.instance;
                    Analytics.trackFeatureUsedDefaults(FeatureKind.TAG_FILTER, null, ReadingMode.LIBRARY, 2);
                }
                return unit;
        }
    }
}
