/*
 * Placement callback that positions a painter. It reads the drag offset (zero without a holder)
 * and stores it in the editor's tracked position while tracking. It adds the aligner's offset for
 * the start and end range in left-to-right direction, then adds padding and places the painter
 * with the layer shape.
 */
package unnamed;

public final class SelectionHandleDrawer extends LambdaBase implements DrawFunction {
	public final EnterExitNodeState editorState;
	public final long endOffset;
	public final MutableValueHolder dragOffset;
	public final LayerConfig shape;
	public final PlacedContent painter;
	public final long startOffset;
	public final long padding;

	public SelectionHandleDrawer(final EnterExitNodeState editorState, final MutableValueHolder dragOffset, final long anchor, final long startOffset, final long endOffset, final PlacedContent painter, final long padding, final LayerConfig shape) {
		super(1);
		this.editorState = editorState;
		this.dragOffset = dragOffset;
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.painter = painter;
		this.padding = padding;
		this.shape = shape;
	}

	@Override
	public final Object invoke(final Object p1) {
		final PlacementReceiver receiver = (PlacementReceiver)p1;
		final EnterExitNodeState baseEditorState = this.editorState;
		final TrackedOffset selectionObserver = baseEditorState.positionSnapshot;
		long offset = 0L;
		final MutableValueHolder dragOffset = this.dragOffset;
		// Without a drag holder the drag contribution is 0.
		final long dragValue = dragOffset != null ? ((eg2)dragOffset.getValue()).a : 0L;
		selectionObserver.isTracking();
		selectionObserver.isTracking();
		final long current = eg2.c(dragValue, 0L);
		if (selectionObserver.isTracking()) {
			selectionObserver.value = current;
		}
		final PopupAligner layoutInfo = baseEditorState.aligner;
		// Without an aligner the alignment offset stays 0.
		if (layoutInfo != null) {
			final long endOffset = this.endOffset;
			final Consumer2 direction = Consumer2.Ltr;
			offset = layoutInfo.align(startOffset, endOffset, direction);
		}
		final long position = eg2.c(offset, current);
		final long padding = this.padding;
		final PlacedContent painter = this.painter;
		// The painter is recorded with the receiver before it is placed.
		receiver.record(painter);
		// Adds the padding to the packed x and y halves separately
		painter.placeAt(eg2.c((long) ((int) (position >> 32) + (int) (padding >> 32)) << 32
				| (int) (position & 0xffffffffL) + (int) (padding & 0xffffffffL) & 0xffffffffL, painter.offsetDelta), 0.0F, this.shape);
		return ca7.a;
	}
}
