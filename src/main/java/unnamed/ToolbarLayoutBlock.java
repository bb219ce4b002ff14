/*
 * invoke receives the draw scope and places each stored measured part at coordinates derived from
 * the stored sizes, the density and the layout policy, skipping any part that is null. The label's
 * position is interpolated by labelProgress between an expanded place inside the field and a
 * collapsed place straddling the field's top edge. The supporting part goes below the field, whose
 * height excludes it.
 */
package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;

// Places the measured parts of a field: container, leading/trailing items,
// prefix/suffix, text, placeholder, the animated label and the bottom item.
public final class ToolbarLayoutBlock implements DrawFunction {
	public final FieldLayoutPolicy policy;
	public final int totalHeight;
	public final int totalWidth;
	public final TextLayoutInfo leading;
	public final TextLayoutInfo trailing;
	public final TextLayoutInfo prefix;
	public final TextLayoutInfo suffix;
	public final TextLayoutInfo textField;
	public final ByteHolder labelHolder;
	public final TextLayoutInfo placeholder;
	public final TextLayoutInfo container;
	public final TextLayoutInfo supporting;
	public final Density density;
	public final float labelProgress;

	public ToolbarLayoutBlock(FieldLayoutPolicy policy, int totalHeight, int totalWidth, TextLayoutInfo leading,
			TextLayoutInfo trailing, TextLayoutInfo prefix, TextLayoutInfo suffix, TextLayoutInfo textField,
			ByteHolder labelHolder, TextLayoutInfo placeholder, TextLayoutInfo container, TextLayoutInfo supporting,
			Density density, float labelProgress) {
		this.policy = policy;
		this.totalHeight = totalHeight;
		this.totalWidth = totalWidth;
		this.leading = leading;
		this.trailing = trailing;
		this.prefix = prefix;
		this.suffix = suffix;
		this.textField = textField;
		this.labelHolder = labelHolder;
		this.placeholder = placeholder;
		this.container = container;
		this.supporting = supporting;
		this.density = density;
		this.labelProgress = labelProgress;
	}

	@Override
	public final Object invoke(Object obj) {
		CanvasDrawer drawScope = (CanvasDrawer) obj;
		// The label comes from the holder; a null value means no label is placed.
		TextLayoutInfo placeable = (TextLayoutInfo) this.labelHolder.value;
		Density density = this.density;
		float scale = density.getDensity();
		LayoutDirection layoutDirection = density.getLayoutDirection();
		FieldLayoutPolicy policy = this.policy;
		// Used to reduce the start and end padding when a leading or trailing part is present.
		float edgePaddingPx = density.toPx(policy.edgePadding);
		LabelAlignment alignment = policy.alignment;
		Insets paddingValues = policy.padding;
		CanvasDrawer.placeRelative(drawScope, this.container, 0, 0);
		TextLayoutInfo supporting = this.supporting;
		int supportingHeight = supporting != null ? supporting.height : 0;
		// The supporting part's height is taken off, so everything except the supporting part is
		// centered in the remaining field height.
		int fieldHeight = this.totalHeight - supportingHeight;
		int topPadding = MathUtils.roundToInt(paddingValues.top * scale);
		TextLayoutInfo leading = this.leading;
		if (leading != null) {
			// Vertically centered: fieldHeight 56 and leading height 24 give y = 16.
			CanvasDrawer.place(drawScope, leading, 0, Math.round((fieldHeight - leading.height) / 2.0F * 1.0F));
		}
		int width = this.totalWidth;
		TextLayoutInfo trailing = this.trailing;
		if (placeable != null) {
			// With vertical centering, label height 20 and fieldHeight 56 give startY 18; endY is
			// -10, putting the label's middle on the top edge.
			int startY = policy.centerVertically ? Math.round((fieldHeight - placeable.height) / 2.0F * 1.0F) : topPadding;
			int endY = -(placeable.height / 2);
			float progress = this.labelProgress;
			int labelY = Lerp.lerpInt(progress, startY, endY);
			float startPadding = InsetsMath.start(paddingValues, layoutDirection) * scale;
			float endPadding = InsetsMath.end(paddingValues, layoutDirection) * scale;
			float startOffset;
			if (leading == null) {
				startOffset = startPadding;
			} else {
				float leadingWidth = leading.width;
				float extra = startPadding - edgePaddingPx;
				// Only the padding beyond edgePadding is added to the leading width: width 48,
				// startPadding 16 and edgePadding 12 give 52; with startPadding 8 it stays 48.
				startOffset = leadingWidth + (extra < 0.0F ? 0.0F : extra);
			}
			float endOffset;
			if (trailing == null) {
				endOffset = endPadding;
			} else {
				float trailingWidth = trailing.width;
				float extra = endPadding - edgePaddingPx;
				endOffset = trailingWidth + (extra < 0.0F ? 0.0F : extra);
			}
			LayoutDirection ltr = LayoutDirection.Ltr;
			float collapsedStart = layoutDirection == ltr ? startPadding : endPadding;
			float expandedStart = layoutDirection == ltr ? startOffset : endOffset;
			int labelWidth = placeable.width;
			// The factor is 0 in LTR, so x is expandedStart; in RTL it is 2, so x is the free
			// width plus expandedStart. Example RTL: width 300, offsets 52 and 16, label 80 give
			// 152 + 16 = 168, whose right side 248 is 300 - 52.
			float expandedX = Math.round((1.0F + (layoutDirection == ltr ? -1.0F : -1.0F * -1.0F))
					* ((width - MathUtils.roundToInt(startOffset + endOffset) - labelWidth) / 2.0F)) + expandedStart;
			LabelAlignments.resolve(alignment);
			int labelWidth1 = placeable.width;
			// The collapsed x uses only the plain paddings, as if no leading or trailing part were
			// present, and labelProgress blends between the two x values.
			CanvasDrawer.placeRelative(drawScope, placeable,
					MathUtils.roundToInt(Lerp.lerpFloat(expandedX,
					Math.round((1.0F + (layoutDirection == ltr ? -1.0F : -1.0F * -1.0F))
					* ((width - MathUtils.roundToInt(startPadding + endPadding) - labelWidth1) / 2.0F)) + collapsedStart,
					progress)), labelY);
		}
		TextLayoutInfo prefix = this.prefix;
		if (prefix != null) {
			CanvasDrawer.place(drawScope, prefix, leading != null ? leading.width : 0,
					FieldLayoutPolicy.verticalOffset(0, policy, fieldHeight, topPadding, placeable, prefix));
		}
		// The text and placeholder start after the leading and prefix widths, both taken as 0 when
		// absent.
		int contentX = (leading != null ? leading.width : 0) + (prefix != null ? prefix.width : 0);
		TextLayoutInfo textField = this.textField;
		CanvasDrawer.place(drawScope, textField, contentX,
				FieldLayoutPolicy.verticalOffset(0, policy, fieldHeight, topPadding, placeable, textField));
		TextLayoutInfo placeholder = this.placeholder;
		if (placeholder != null) {
			CanvasDrawer.place(drawScope, placeholder, contentX,
					FieldLayoutPolicy.verticalOffset(0, policy, fieldHeight, topPadding, placeable, placeholder));
		}
		TextLayoutInfo suffix = this.suffix;
		if (suffix != null) {
			// The suffix is right-aligned just before the trailing part, or before the right edge
			// when there is no trailing part.
			CanvasDrawer.place(drawScope, suffix, width - (trailing != null ? trailing.width : 0) - suffix.width,
					FieldLayoutPolicy.verticalOffset(0, policy, fieldHeight, topPadding, placeable, suffix));
		}
		if (trailing != null) {
			CanvasDrawer.place(drawScope, trailing, width - trailing.width,
					Math.round((fieldHeight - trailing.height) / 2.0F * 1.0F));
		}
		if (supporting != null) {
			// Placed directly below the field, at y equal to fieldHeight.
			CanvasDrawer.place(drawScope, supporting, 0, fieldHeight);
		}
		return Unit.INSTANCE;
	}
}
