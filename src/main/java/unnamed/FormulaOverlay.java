package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * A formula shown over the page: what was asked, the store of formulas read, and, once read, its
 * LaTeX and the rectangle (page space) the overlay may take without covering other blocks.
 */
public final class FormulaOverlay {
    public final FormulaRequest request;
    public final NoHighlightBackend store;
    /** The formula as LaTeX, or null while it is read. */
    public final MutableState<String> latex;
    /** Where the overlay goes, or null while the formula is read. */
    public final MutableState<PdfRegionRect> anchor;

    public FormulaOverlay(FormulaRequest request, NoHighlightBackend store) {
        this.request = request;
        this.store = store;
        this.latex = SnapshotStateKt.mutableStateOf(store.find(request), SnapshotStateKt.structuralEqualityPolicy());
        this.anchor = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    }
}
