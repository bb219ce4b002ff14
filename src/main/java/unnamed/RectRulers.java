/*
 * Holds four f42 edges of a rectangle. A leaf (type 1) is labelled by a debug string and its edges
 * have no merge function. A group (type 0) wraps child RectRulers, and each of its edges combines
 * the matching child edges through MeasureLambda. toString prints the label or joins the children.
 */
package unnamed;

import java.io.Serializable;

public final class RectRulers {
	public final int type;
	public final Serializable value;
	public final f42 top;
	public final f42 bottom;
	public final f42 left;
	public final f42 right;

	/**
	 * Top and bottom are built with 1, and left and right with 0, each with no MeasureLambda.
	 */
	public RectRulers(final String debugLabel) {
		super();
		type = 1;
		value = debugLabel;
		top = new f42(1, null);
		left = new f42(0, null);
		bottom = new f42(1, null);
		right = new f42(0, null);
	}

	public RectRulers(final RectRulers[] rects) {
		super();
		type = 0;
		value = rects;
		RectRulers[] children = ((RectRulers[])value);
		int i = children.length;
		// Collects the top edge of each child in array order, then merges them below.
		f42[] edges = new f42[i];
		for (int k = 0; k < i;k++) {
			edges[k] = children[k].topEdge();
		}
		// Top and left merge with mode 1, bottom and right with mode 0. Each merged edge keeps the
		// same first f42 argument as in the leaf constructor.
		MeasureLambda merged = new MeasureLambda(edges, 1);
		top = new f42(1, merged);
		children = ((RectRulers[])value);
		i = children.length;
		edges = new f42[i];
		for (int k = 0; k < i;k++) {
			edges[k] = children[k].leftEdge();
		}
		MeasureLambda ruler = new MeasureLambda(edges, 1);
		left = new f42(0, ruler);
		children = ((RectRulers[])value);
		i = children.length;
		edges = new f42[i];
		for (int k = 0; k < i;k++) {
			edges[k] = children[k].bottomEdge();
		}
		merged = new MeasureLambda(edges, 0);
		bottom = new f42(1, merged);
		children = ((RectRulers[])value);
		i = children.length;
		edges = new f42[i];
		for (int k = 0; k < i;k++) {
			edges[k] = children[k].rightEdge();
		}
		ruler = new MeasureLambda(edges, 0);
		right = new f42(0, ruler);
	}

	public final f42 rightEdge() {
		int i = type;
		return right;
	}

	public final f42 topEdge() {
		int i = type;
		return top;
	}

	public final f42 bottomEdge() {
		int i = type;
		return bottom;
	}

	public final f42 leftEdge() {
		int i = type;
		return left;
	}

	@Override
	public final String toString() {
		int i = type;
		int flags = 57;
		// A group prints its children through SetFactory.join. A leaf prints its label, e.g.
		// "RectRulers(card)".
		switch (i) {
			case 0: {
				return SetFactory.join(((RectRulers[])value), null, flags);
			}
			default: {
				return FormatUtils.concat("RectRulers(", ((String)value), ")");
			}
		}
	}
}
