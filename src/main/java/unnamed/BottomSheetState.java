/*
 * Lists the three states a bottom sheet is tracked in: hidden, expanded and partially expanded.
 */
package unnamed;

public enum BottomSheetState {
	Hidden,
	Expanded,
	PartiallyExpanded
}
