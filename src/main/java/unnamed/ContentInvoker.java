package unnamed;

import java.util.List;

public final class ContentInvoker implements dw1 {
    public final ContentBlock node;
    public final float offset;
    public final xk3 scope;

    public final ew1 onStart;

    public final ew1 onEnd;

    public final dw1 onPrefetch;
    public final fw1 contentMeasure;
    public final pv1 onClick;
    public final QuoteAnchor layoutInfo;
    public final List items;
    public final SelectionRange selection;
    public final String text;
    public final boolean enabled;
    public final pv1 onTap;
    public final pv1 onLongPress;

    public final pv1 onFocus;
    public final List decorations;
    public final pv1 onValueChange;
    public final nv1 onDismiss;
    public final boolean singleLine;
    public final nv1 onImeAction;
    public final pv1 onKey;
    public final dw1 onDrag;
    public final SelectionState2 state;
    public final TextMeasurer measurer;
    public final TextLayout layout;
    public final hg2 startPadding;
    public final hg2 endPadding;
    public final TextShape shape;

    public final pv1 onSubmit;

    public final pv1 onCancel;
    public final boolean visible;

    public ContentInvoker(ContentBlock node, float offset, xk3 scope, ew1 onStart, ew1 onEnd, dw1 onPrefetch, fw1 contentMeasure, pv1 onClick, QuoteAnchor layoutInfo, List items, SelectionRange selection, String text, boolean enabled, pv1 onTap, pv1 onLongPress, pv1 onFocus, List decorations, pv1 onValueChange, nv1 onDismiss, boolean singleLine, nv1 onImeAction, pv1 onKey, dw1 onDrag, SelectionState2 state, TextMeasurer measurer, TextLayout layout, hg2 startPadding, hg2 endPadding, TextShape shape, pv1 onSubmit, pv1 onCancel, boolean visible, int changed) {
        this.node = node;
        this.offset = offset;
        this.scope = scope;
        this.onStart = onStart;
        this.onEnd = onEnd;
        this.onPrefetch = onPrefetch;
        this.contentMeasure = contentMeasure;
        this.onClick = onClick;
        this.layoutInfo = layoutInfo;
        this.items = items;
        this.selection = selection;
        this.text = text;
        this.enabled = enabled;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onFocus = onFocus;
        this.decorations = decorations;
        this.onValueChange = onValueChange;
        this.onDismiss = onDismiss;
        this.singleLine = singleLine;
        this.onImeAction = onImeAction;
        this.onKey = onKey;
        this.onDrag = onDrag;
        this.state = state;
        this.measurer = measurer;
        this.layout = layout;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.shape = shape;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.visible = visible;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ContentBlock node = this.node;
        float offset = this.offset;
        xk3 scope = this.scope;
        ew1 onStart = this.onStart;
        ew1 onEnd = this.onEnd;
        dw1 onPrefetch = this.onPrefetch;
        fw1 contentMeasure = this.contentMeasure;
        pv1 onClick = this.onClick;
        QuoteAnchor layoutInfo = this.layoutInfo;
        List items = this.items;
        SelectionRange selection = this.selection;
        String text = this.text;
        boolean enabled = this.enabled;
        pv1 onTap = this.onTap;
        pv1 onLongPress = this.onLongPress;
        pv1 onFocus = this.onFocus;
        List decorations = this.decorations;
        pv1 onValueChange = this.onValueChange;
        nv1 onDismiss = this.onDismiss;
        boolean singleLine = this.singleLine;
        nv1 onImeAction = this.onImeAction;
        pv1 onKey = this.onKey;
        dw1 onDrag = this.onDrag;
        SelectionState2 state = this.state;
        TextMeasurer measurer = this.measurer;
        TextLayout layout = this.layout;
        hg2 startPadding = this.startPadding;
        hg2 endPadding = this.endPadding;
        TextShape shape = this.shape;
        pv1 onSubmit = this.onSubmit;
        pv1 onCancel = this.onCancel;
        boolean visible = this.visible;
        cx1 composeScope = (cx1) obj;
        PageBlockKt.drawBlock(node, offset, scope, onStart, onEnd, onPrefetch, contentMeasure, onClick, layoutInfo, items, selection, text, enabled, onTap, onLongPress, onFocus, decorations, onValueChange, onDismiss, singleLine, onImeAction, onKey, onDrag, state, measurer, layout, startPadding, endPadding, shape, onSubmit, onCancel, visible, composeScope, c1a.b(393));
        return ca7.a;
    }
}
