/*
 * Packs many small callbacks into one function object: a constructor captures an integer kind and
 * three values, and invoke casts those values and its single argument according to that kind
 * before running the matching branch. Branches cover Glance action callbacks, Compose drawing,
 * placement, scrolling, dragging, focus and drag-and-drop traversal, context menus, lazy list
 * building, lifecycle observers, and byte-level annotation and ink edits. Most branches mutate
 * captured state holders and return Unit. The annotation, ink and merge branches return new byte
 * arrays, and the others return a traversal action, a Boolean, null or a disposer object. Any
 * throwable escaping a branch is rethrown unchanged.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcel;
import android.view.View;
import android.view.textclassifier.TextClassification;

import androidx.compose.animation.core.SuspendAnimationKt;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.glance.appwidget.action.ActionCallbackBroadcastReceiver;
import androidx.lifecycle.LifecycleOwner;

import com.bradania.mendeley.core.BradaniaCore;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.json.JSONObject;

/**
 * Single-argument function object whose behaviour is chosen by {@code kind}; the three captured
 * values are interpreted per kind.
 */
public final class TaggedLambda implements DrawFunction, ValueHandler {
    /**
     * Selects the branch of invoke and is fixed at construction. Kinds 0 to 28 each have their own
     * case, and every other value runs the final default branch.
     */
    public final int kind;
    /**
     * Captured values whose types depend on kind. invoke casts them without checking, so a value
     * of the wrong type for its kind fails with ClassCastException when the function is invoked,
     * not when it is built.
     */
    public final Object second;
    public final Object third;
    /**
     * Named first but declared last. The typed constructors store a String or a state box here,
     * while the general constructor accepts any object.
     */
    public final Object first;

    /**
     * Builds the text-update callback of kind 3. The annotation id lands in first, the repository
     * in second and the new text in third, matching the casts in that branch.
     */
    public TaggedLambda(AnnotationRepository repository, String annotationId, String text) {
        kind = 3;
        this.second = repository;
        this.first = annotationId;
        this.third = text;
    }

    /**
     * Takes the kind first and the value for first last, which is the reverse of the general
     * constructor below. Callers must match their argument order to the overload they pick.
     */
    public TaggedLambda(int kind, Object second, Object third, String first) {
        this.kind = kind;
        this.second = second;
        this.third = third;
        this.first = first;
    }

    /**
     * Builds the kind 23 placement callback. The state goes in first and the two placeable lists
     * go in second and third, and they are placed in that order.
     */
    public TaggedLambda(MutableStateBox state, ArrayList placeables, List extraPlaceables, boolean flag) {
        kind = 23;
        this.first = state;
        this.second = placeables;
        this.third = extraPlaceables;
    }

    /**
     * Builds the kind 13 decay-scroll callback. first keeps the last seen animation value, and
     * third receives the latest velocity on each frame.
     */
    public TaggedLambda(FloatBox previousValue, ScrollConsumer consumer, FloatBox velocity, DecayParameter parameter) {
        kind = 13;
        this.first = previousValue;
        this.second = consumer;
        this.third = velocity;
    }

    /**
     * General form that takes the three captured values in field order and the kind last, for any
     * kind.
     */
    public TaggedLambda(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Builds the kind 11 scroll callback. The job goes to second so that the branch can cancel it
     * when a delta is only partly consumed.
     */
    public TaggedLambda(ScrollingNode node, ScrollParameter parameter, CancellableJob job, ScrollLogicHolder holder) {
        kind = 11;
        this.first = node;
        this.second = job;
        this.third = holder;
    }

    /**
     * Runs the branch chosen by kind with o as its input. Each branch reads its captured values
     * afresh, so the same instance can be invoked repeatedly, for example once per frame or per
     * traversed node.
     */
    @Override
    public final Object invoke(Object o) {
        try {
            int kind = this.kind;
            // Shared by two branches. Kind 11 negates the delta unless the node has
            // reverseDirection set, and kind 17 uses it to mirror horizontal offsets in
            // right-to-left layouts.
            float sign = -1.0F;
            // Starts true on each call. Kinds 7 and 12 clear it to pick smaller spacing or to skip
            // clipping, and kind 15 relies on it still being true.
            boolean flag = true;
            switch (kind) {
                case 0:
                    {
                        String className = (String) this.first;
                        ActionIdHolder actionId = (ActionIdHolder) this.second;
                        MutableParameters parameters = (MutableParameters) this.third;
                        // Fills the outer action proto with a callback that carries the receiver
                        // class name, the action id and the parameters serialized as bytes.
                        MessageBuilder outerBuilder = (ActionProtoBuilder) o;
                        ActionCallbackBroadcastReceiver.Companion companion = ActionCallbackBroadcastReceiver.Companion;
                        MessageBuilder callbackBuilder = CallbackProto.newBuilder();
                        // Each direct write to a builder's instance is preceded by copyOnWrite on
                        // that same builder. The three callback fields and the outer callback
                        // field are all set this way.
                        callbackBuilder.copyOnWrite();
                        ((CallbackProto) callbackBuilder.instance).setClassName(className);
                        int id = actionId.id;
                        callbackBuilder.copyOnWrite();
                        ((CallbackProto) callbackBuilder.instance).setActionId(id);
                        // Each parameter key contributes only its name to the bundle. With no
                        // parameters the inner bundle is empty, but it is still wrapped and
                        // serialized.
                        Map map = Collections.unmodifiableMap(parameters.values);
                        int size = map.size();
                        ArrayList pairs = new ArrayList<>(size);
                        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                            ParameterKey key = (ParameterKey) entry.getKey();
                            Object value = entry.getValue();
                            String name = key.name;
                            pairs.add(new ValuePair(name, value));
                        }
                        ValuePair[] wrapped = new ValuePair[1];
                        ValuePair[] entries = (ValuePair[]) pairs.toArray(new ValuePair[0]);
                        Bundle parametersBundle = BundleUtils.bundleOf(Arrays.copyOf(entries, entries.length));
                        // The parameters bundle is nested under one fixed key, and it is that
                        // outer bundle which gets serialized.
                        wrapped[0] = new ValuePair("ActionCallbackBroadcastReceiver:parameters", parametersBundle);
                        Bundle bundle = BundleUtils.bundleOf(wrapped);
                        // The bundle is flattened through a Parcel. marshall produces the bytes,
                        // the parcel is recycled straight after, and only then are the bytes
                        // copied into the proto's byte type.
                        Parcel parcel = Parcel.obtain();
                        bundle.writeToParcel(parcel, 0);
                        byte[] bytes = parcel.marshall();
                        parcel.recycle();
                        ByteSequence data = ByteSequences.copyFrom(bytes, 0, bytes.length);
                        callbackBuilder.copyOnWrite();
                        ((CallbackProto) callbackBuilder.instance).setParameters(data);
                        CallbackProto callback = (CallbackProto) callbackBuilder.build();
                        outerBuilder.copyOnWrite();
                        ((ActionProto) outerBuilder.instance).setCallback(callback);
                        return Unit.INSTANCE;
                    }
                case 1:
                    {
                        // Draws a hosted Android view into the Compose canvas.
                        ViewHolderBase holder = (FactoryViewHolder) this.first;
                        LayoutTreeNode layoutNode = (LayoutTreeNode) this.second;
                        View view = (FactoryViewHolder) this.third;
                        DrawCanvas canvas = ((DrawingScope) o).getDrawContext().getCanvas();
                        // 8 is View.GONE, so gone views are skipped entirely and isDrawing is left
                        // untouched.
                        if (holder.view.getVisibility() != 8) {
                            // isDrawing is true only for the duration of the draw. It is reset
                            // even when the owner is not a ComposeHostView and nothing was drawn.
                            holder.isDrawing = true;
                            NodeOwner owner = layoutNode.owner;
                            ComposeHostView hostView;
                            if (owner instanceof ComposeHostView) {
                                hostView = (ComposeHostView) owner;
                            } else {
                                hostView = null;
                            }
                            if (hostView != null) {
                                // The Compose canvas is unwrapped to a native
                                // android.graphics.Canvas so that View.draw can render into it.
                                Canvas nativeCanvas = CanvasUtils.nativeCanvas(canvas);
                                hostView.getAndroidViewsHandler$ui().getClass();
                                view.draw(nativeCanvas);
                            }
                            holder.isDrawing = false;
                        }
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        // Runs once per animation frame. It syncs the animatable's state from the
                        // run, then clamps the run's current value to the animatable's bounds.
                        AnimatableValue animatable = (AnimatableValue) this.first;
                        AnimationStateView endState = (AnimationStateView) this.second;
                        BooleanFlag clamped = (BooleanFlag) this.third;
                        AnimationRun run = (AnimationRun) o;
                        SuspendAnimationKt.updateState(run.scope, animatable.internalState.state);
                        StateValue valueState = run.valueState;
                        Object bounded = animatable.clampToBounds(valueState.getValue());
                        // Only when clamping changed the value are both state holders updated, the
                        // run cancelled and the clamped flag raised. For example, bounds of 0 to
                        // 100 with a frame value of 104 store 100 and stop the animation.
                        if (!EqualityUtils.areEqual(bounded, valueState.getValue())) {
                            animatable.internalState.valueState.setValue(bounded);
                            endState.valueState.setValue(bounded);
                            run.cancelAnimation();
                            clamped.value = true;
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        // Returns new annotation bytes with the text set for the given id. The
                        // patch is the JSON object from localIdPatch plus a text field, and it is
                        // encoded before the core call.
                        AnnotationRepository repository = (AnnotationRepository) this.second;
                        String annotationId = (String) this.first;
                        String text = (String) this.third;
                        byte[] annotations = (byte[]) o;
                        BradaniaCore core = BradaniaCore.instance;
                        JSONObject object = AnnotationRepository.Companion.localIdPatch(annotationId).put("text", text);
                        return BradaniaCore.annotationsUpdateText(annotations, AnnotationRepository.Companion.encode(object));
                    }
                case 4:
                    {
                        // Delegates to the repository, passing the incoming notes bytes first and
                        // the two captured keyword arrays after them.
                        AnnotationRepository repository = (AnnotationRepository) this.first;
                        byte[] keywords = (byte[]) this.second;
                        byte[] autoKeywords = (byte[]) this.third;
                        byte[] notes = (byte[]) o;
                        return repository.mergeAnnotationChanges(notes, keywords, autoKeywords);
                    }
                case 5:
                    {
                        // Each triple component must be a Number and is truncated with intValue,
                        // so 12.9 becomes 12. The three values are nested under a color object
                        // with keys r, g and b.
                        ValueTriple rgb = (ValueTriple) this.second;
                        AnnotationRepository repository = (AnnotationRepository) this.third;
                        String annotationId = (String) this.first;
                        byte[] annotations = (byte[]) o;
                        int red = ((Number) rgb.first).intValue();
                        int green = ((Number) rgb.second).intValue();
                        int blue = ((Number) rgb.third).intValue();
                        BradaniaCore core = BradaniaCore.instance;
                        JSONObject object = AnnotationRepository.Companion.localIdPatch(annotationId)
                                .put("color",
                                new JSONObject().put("r", red).put("g", green).put("b", blue));
                        return BradaniaCore.annotationsSetColor(annotations, AnnotationRepository.Companion.encode(object));
                    }
                case 6:
                    {
                        // Registers a ColorCallback on the owner's lifecycle and returns a
                        // BiteCallback that holds both the owner and that callback.
                        LifecycleOwner owner = (LifecycleOwner) this.first;
                        Context context = (Context) this.second;
                        MutableStateBox isPreviouslyDarkStatusBar = (MutableStateBox) this.third;
                        ColorCallback colorCallback = new ColorCallback(context, isPreviouslyDarkStatusBar, 0);
                        owner.getLifecycle().addObserver(colorCallback);
                        return new BiteCallback(owner, colorCallback, 0);
                    }
                case 7:
                    {
                        // Places the large icon at the origin and the small icon near its top end
                        // corner.
                        LayoutNodeKey iconPlaceable = (LayoutNodeKey) this.first;
                        PixelDensity density = (MeasureScopeNode) this.second;
                        LayoutNodeKey largeIconPlaceable = (LayoutNodeKey) this.third;
                        LayoutMeasurer scope = (LayoutMeasurer) o;
                        // flag stays true only when the small icon is wider than the threshold in
                        // pixels. Then gaps of 12 and 14 are used; otherwise both gaps are 6.
                        if (iconPlaceable.width <= density.toPx(IconDimensions.threshold)) {
                            flag = false;
                        }
                        float horizontalGap = flag ? 12.0F : 6.0F;
                        float verticalGap = flag ? 14.0F : 6.0F;
                        LayoutMeasurer.placeRelative(scope, largeIconPlaceable, 0, 0);
                        // x is the smaller of two values: the large icon's width minus the
                        // horizontal gap, and the end alignment minus the icon width. For example,
                        // at density 1 with a 100 px large icon and a gap of 12, x is at most 88.
                        int x = Math.min(largeIconPlaceable.width - density.toPx(horizontalGap),
                                (int) scope.alignmentPosition(AlignmentEdges.end, Float.POSITIVE_INFINITY) - iconPlaceable.width);
                        // y is the larger of two values: the vertical gap minus the icon height,
                        // and the start alignment. With a gap of 14 and a 20 px icon, the icon
                        // therefore sits at most 6 px above the origin.
                        int negativeHeight = -iconPlaceable.height;
                        LayoutMeasurer.placeRelative(scope, iconPlaceable, x, Math.max(density.toPx(verticalGap) + negativeHeight,
                                (int) scope.alignmentPosition(AlignmentEdges.start, Float.NEGATIVE_INFINITY)));
                        return Unit.INSTANCE;
                    }
                case 8:
                    {
                        // Stores every new editor value, but calls onTextChanged only when its
                        // plain text differs from the text seen last. A change that moves only the
                        // selection therefore triggers no call.
                        DrawFunction onTextChanged = (DrawFunction) this.first;
                        MutableStateBox textFieldValueState = (MutableStateBox) this.second;
                        MutableStateBox prevText = (MutableStateBox) this.third;
                        EditorValue value = (EditorValue) o;
                        textFieldValueState.setValue(value);
                        // The comparison has to run before prevText is overwritten below; with the
                        // two steps swapped, every value would look unchanged.
                        boolean unchanged = EqualityUtils.areEqual((String) prevText.getValue(), value.text.plainText);
                        StyledText text = value.text;
                        prevText.setValue(text.plainText);
                        if (!unchanged) {
                            onTextChanged.invoke(text.plainText);
                        }
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        // Installs a semantics action under actionKey, labelled with term. The
                        // action itself pairs the captured sink and controller.
                        String term = (String) this.first;
                        EventEmitter sink = (EventEmitter) this.second;
                        InputController controller = (InputController) this.third;
                        SemanticsConfig semantics = (SemanticsConfig) o;
                        PairedActionLambda action = new PairedActionLambda(sink, controller, 19);
                        PropertyRef[] properties = SemanticsActions.properties;
                        semantics.set(SemanticsKeys.actionKey, new LabeledAction(term, action));
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        // Merges bytes three ways. When the incoming comment equals the original,
                        // the resolved bytes are returned as they are. Otherwise the rule's merger
                        // combines resolved with the incoming bytes, in that argument order.
                        byte[] original = (byte[]) this.first;
                        byte[] resolved = (byte[]) this.second;
                        CommentMergeRule lruBitmapCache = (CommentMergeRule) this.third;
                        byte[] myComment = (byte[]) o;
                        return !Arrays.equals(myComment, original)
                                ? (byte[]) ((BinaryFunction) lruBitmapCache.merger).invoke(resolved, myComment)
                                : resolved;
                    }
                case 11:
                    {
                        // Applies an animated scroll delta through the scroll logic, and cancels
                        // the animation job when the scroll absorbs less than was asked.
                        ScrollingNode node = (ScrollingNode) this.first;
                        CancellableJob scrollCancellable = (CancellableJob) this.second;
                        ScrollLogicHolder lastKnownPosition = (ScrollLogicHolder) this.third;
                        float delta = (Float) o;
                        if (node.reverseDirection) {
                            sign = 1.0F;
                        }
                        // Without reverseDirection the delta is negated, then converted to an
                        // offset and reversed if the logic requires it. The consumed amount is
                        // converted back and multiplied by the same sign, so it has the delta's
                        // orientation.
                        float signedDelta = sign * delta;
                        ScrollLogic scrollConfig = node.scrollLogic;
                        long offset = scrollConfig.reverseIfNeeded(scrollConfig.toOffset(signedDelta));
                        ScrollLogic logic = lastKnownPosition.logic;
                        float consumed = scrollConfig.toFloat(scrollConfig.reverseIfNeeded(
                                logic.dispatchScroll(logic.scrollScope, offset, 1))) * sign;
                        // Only magnitudes are compared. For example, a delta of 10 with 4 consumed
                        // cancels the job with a message naming both numbers, while a delta of 10
                        // with 10 consumed does not.
                        if (Math.abs(consumed) < Math.abs(delta)) {
                            scrollCancellable.cancel(CancellationErrors.create(Strings.concat(
                                    "Scroll animation cancelled because scroll was not consumed (", consumed, " < ",
                                    delta, ")"), null));
                        }
                        return Unit.INSTANCE;
                    }
                case 12:
                    {
                        // Draws the text highlight first and the text itself afterwards. Nothing
                        // at all is drawn when the state has no layout result.
                        UnspecifiedForeground unspecified = UnspecifiedForeground.INSTANCE;
                        TextInputState state = (TextInputState) this.first;
                        EditorValue textFieldValue = (EditorValue) this.second;
                        OffsetTranslator manager = (OffsetTranslator) this.third;
                        DrawingScope scope = (DrawingScope) o;
                        LayoutResultHolder layoutResult = state.getLayoutResult();
                        if (layoutResult != null) {
                            DrawCanvas canvas = scope.getDrawContext().getCanvas();
                            long primaryRange = ((PackedRange) state.primaryRangeState.getValue()).packed;
                            long secondaryRange = ((PackedRange) state.secondaryRangeState.getValue()).packed;
                            LaidOutText textLayoutResult = layoutResult.value;
                            ParagraphSet multiParagraph = textLayoutResult.paragraphs;
                            TextLayoutHolder layoutInput = textLayoutResult.input;
                            PaintWrapper paint = state.selectionPaint;
                            long selectionColor = state.selectionColor;
                            // Highlight the first non-empty range: primary, secondary, then the selection.
                            if (!PackedRange.isCollapsed(primaryRange)) {
                                paint.setColor(selectionColor);
                                // Range ends are mapped through the offset translator before
                                // drawing, and a range whose mapped start and end are equal draws
                                // no path.
                                int start = manager.toTransformed(PackedRange.getMin(primaryRange));
                                int end = manager.toTransformed(PackedRange.getMax(primaryRange));
                                if (start != end) {
                                    canvas.drawPath(textLayoutResult.getPathForRange(start, end), paint);
                                }
                            } else if (!PackedRange.isCollapsed(secondaryRange)) {
                                // The highlight takes the text style's color, or
                                // PackedColor.DEFAULT when that color is 16, and scales its alpha
                                // by 0.2. An opaque color therefore becomes alpha 0.2.
                                long styleColor = layoutInput.style.getColor();
                                PackedColor color = new PackedColor(styleColor);
                                if (styleColor == 16L) {
                                    color = null;
                                }
                                long baseColor;
                                if (color != null) {
                                    baseColor = color.value;
                                } else {
                                    baseColor = PackedColor.DEFAULT;
                                }
                                paint.setColor(PackedColor.copyWithAlpha(PackedColor.alphaOf(baseColor) * 0.2F, baseColor));
                                int start = manager.toTransformed(PackedRange.getMin(secondaryRange));
                                int end = manager.toTransformed(PackedRange.getMax(secondaryRange));
                                if (start != end) {
                                    canvas.drawPath(textLayoutResult.getPathForRange(start, end), paint);
                                }
                            } else if (!PackedRange.isCollapsed(textFieldValue.selection)) {
                                paint.setColor(selectionColor);
                                long selection = textFieldValue.selection;
                                int start = manager.toTransformed(PackedRange.getMin(selection));
                                int end = manager.toTransformed(PackedRange.getMax(selection));
                                if (start != end) {
                                    canvas.drawPath(textLayoutResult.getPathForRange(start, end), paint);
                                }
                            }
                            // Clipping happens only when the layout overflows visually and its
                            // overflow mode is not 3. flag records whether canvas.save ran, so the
                            // restore in the finally block pairs with it even if painting throws.
                            if (!textLayoutResult.hasVisualOverflow() || layoutInput.overflow == 3) {
                                flag = false;
                            }
                            if (flag) {
                                // size holds the integer width in its high 32 bits and the height
                                // in its low 32 bits. Each is converted to float bits and repacked
                                // the same way to give bounds that start at the origin.
                                long size = textLayoutResult.size;
                                long width = Float.floatToRawIntBits((int) (size >> 32));
                                RectValue bounds = Rects.fromOffsetAndSize(0L,
                                        Float.floatToRawIntBits((int) (size & 0xffffffffL)) & 0xffffffffL | width << 32);
                                canvas.save();
                                DrawCanvas.clipRect(canvas, bounds);
                            }
                            SpanStyleData spanStyle = layoutInput.style.spanStyle;
                            ShadowStyle shadowValue = spanStyle.shadow;
                            ForegroundStyle foreground = spanStyle.foreground;
                            // A missing shadow, decoration or draw style falls back to NONE, NONE
                            // and fill respectively.
                            ShadowStyle shadow = shadowValue == null ? ShadowStyle.NONE : shadowValue;
                            DecorationStyle decorationValue = spanStyle.decoration;
                            DecorationStyle decoration = decorationValue == null ? DecorationStyle.NONE : decorationValue;
                            DrawStyleSpec drawStyleValue = spanStyle.drawStyle;
                            DrawStyleSpec drawStyle = drawStyleValue == null ? FillStyle.INSTANCE : drawStyleValue;
                            try {
                                // A foreground brush takes precedence over a color. For the
                                // unspecified foreground, the alpha is 1 and the color is
                                // PackedColor.DEFAULT.
                                BrushSpec brush = foreground.getBrush();
                                if (brush != null) {
                                    ParagraphSet.paintWithBrush(multiParagraph, canvas, brush,
                                            foreground != unspecified ? foreground.getAlpha() : 1.0F, decoration, shadow, drawStyle);
                                } else {
                                    ParagraphSet.paintWithColor(multiParagraph, canvas,
                                            foreground != unspecified ? foreground.getColor() : PackedColor.DEFAULT,
                                            decoration, shadow, drawStyle);
                                }
                            } finally {
                                if (flag) {
                                    canvas.restore();
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 13:
                    {
                        // Feeds each decay animation frame into the scroll consumer as the change
                        // since the previous frame.
                        FloatBox previousValue = (FloatBox) this.first;
                        ScrollConsumer decayAnim = (ScrollConsumer) this.second;
                        FloatBox scrollOffset = (FloatBox) this.third;
                        AnimationRun run = (AnimationRun) o;
                        // delta is the frame's value minus the stored previous value.
                        // previousValue is then advanced to the new value whatever was consumed,
                        // and third takes the current velocity.
                        float delta = ((Number) run.valueState.getValue()).floatValue() - previousValue.value;
                        float consumed = decayAnim.scrollBy(delta);
                        previousValue.value = ((Number) run.valueState.getValue()).floatValue();
                        scrollOffset.value = ((Number) run.getVelocity()).floatValue();
                        // The run stops once more than 0.5 of a frame's delta goes unconsumed. For
                        // example, a delta of 30 with 29.7 consumed continues, while a delta of 30
                        // with 20 consumed cancels the run.
                        if (Math.abs(delta - consumed) > 0.5F) {
                            run.cancelAnimation();
                        }
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        // Turns the context menu state's items into menu builder entries, in list
                        // order.
                        ContextMenuState state = (ContextMenuState) this.first;
                        Context context = (Context) this.second;
                        MenuCallbacks callbacks = (MenuCallbacks) this.third;
                        MenuBuilder builder = (MenuBuilder) o;
                        List items = state.items;
                        int size = items.size();
                        for (int index = 0; index < size; index++) {
                            MenuEntry entry = (MenuEntry) items.get(index);
                            if (entry instanceof ActionItem) {
                                ActionItem actionItem = (ActionItem) entry;
                                ItemLabelLambda label = new ItemLabelLambda(11, actionItem);
                                ComposableBlock icon;
                                // An icon id of 0 means the item gets no icon.
                                if (actionItem.iconId == 0) {
                                    icon = null;
                                } else {
                                    ItemIconLambda iconContent = new ItemIconLambda(0, actionItem);
                                    icon = new ComposableBlock(iconContent, true, -1930700965);
                                }
                                MenuBuilder.addItem(builder, label, icon, new PairedActionLambda(actionItem, callbacks, 27), 6);
                            } else if (entry instanceof ClassificationEntry) {
                                ClassificationEntry classificationEntry = (ClassificationEntry) entry;
                                // Classification entries need a context and are dropped entirely
                                // when it is null.
                                if (context != null) {
                                    int actionIndex = classificationEntry.actionIndex;
                                    TextClassification textClassification = classificationEntry.classification;
                                    Drawable drawable = classificationEntry.icon;
                                    // A negative action index uses the classification itself for
                                    // the label and click. Otherwise the index selects a
                                    // RemoteAction from getActions, and the drawable, if any,
                                    // becomes its icon.
                                    if (actionIndex < 0) {
                                        ClassificationLabelLambda label = new ClassificationLabelLambda(6, textClassification);
                                        ComposableBlock icon;
                                        if (drawable != null) {
                                            DrawableIconLambda iconContent = new DrawableIconLambda(drawable, 0);
                                            icon = new ComposableBlock(iconContent, true, -1123224187);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon,
                                                new ClassificationClickLambda(context, textClassification, 19), 6);
                                    } else {
                                        RemoteAction remoteAction = (RemoteAction) textClassification.getActions().get(actionIndex);
                                        ClassificationLabelLambda label = new ClassificationLabelLambda(7, remoteAction);
                                        ComposableBlock icon;
                                        if (drawable != null) {
                                            DrawableIconLambda iconContent = new DrawableIconLambda(drawable, 1);
                                            icon = new ComposableBlock(iconContent, true, 1106162332);
                                        } else {
                                            icon = null;
                                        }
                                        MenuBuilder.addItem(builder, label, icon, new DeferredJobHolder(15, remoteAction), 6);
                                    }
                                }
                            } else if (entry instanceof SeparatorEntry) {
                                // Separators add the shared divider; entries of any other type are
                                // ignored.
                                builder.entries.add(MenuSeparators.DIVIDER);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 15:
                    {
                        // Visits one drag-and-drop node per call and returns the traversal action
                        // for it.
                        DropEvent dragTarget = (DropEvent) this.first;
                        DragTargetNode traversableNode = (DragTargetNode) this.second;
                        BooleanFlag anyTargetAccepted = (BooleanFlag) this.third;
                        DragTargetNode node = (DragTargetNode) o;
                        TraversalAction action;
                        // Inactive nodes skip their whole subtree, but traversal continues
                        // elsewhere.
                        if (!node.isActive) {
                            action = TraversalAction.SkipSubtreeAndContinueTraversal;
                        } else {
                            // A node must start the session with no current target; a leftover
                            // target fails the check.
                            if (node.currentTarget != null) {
                                Checks.fail("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                            }
                            DrawFunction targetFactory = node.targetFactory;
                            DropTarget target;
                            if (targetFactory != null) {
                                // The node's factory, when present, is asked for a target for this
                                // event. A null result, or no factory at all, means the node is
                                // not interested.
                                target = (DropTarget) targetFactory.invoke(dragTarget);
                            } else {
                                target = null;
                            }
                            node.currentTarget = target;
                            int accepted;
                            if (target != null) {
                                accepted = 1;
                            } else {
                                accepted = 0;
                            }
                            // Interested nodes are recorded in the drag-and-drop manager of the
                            // owner of the traversing node, not of the visited node.
                            if (accepted != 0) {
                                ((DragDropManager) ((ComposeHostView) Nodes.requireOwner(traversableNode))
                                        .getDragAndDropManager_2()).interestedNodes.add(node);
                            }
                            // flag is still true here, so anyTargetAccepted becomes true once any
                            // visited node accepts and stays true for the rest of the traversal.
                            anyTargetAccepted.value = !anyTargetAccepted.value && accepted == 0 ? false : flag;
                            action = TraversalAction.ContinueTraversal;
                        }
                        return action;
                    }
                case 16:
                    {
                        Unit unit = Unit.INSTANCE;
                        // Places the content at the anchored offset along the node's orientation,
                        // with the other axis at 0.
                        LookaheadAware measureNode = (MeasureScopeNode) this.first;
                        AnchoredOffsetNode node = (AnchoredOffsetNode) this.second;
                        LayoutNodeKey placeable = (LayoutNodeKey) this.third;
                        LayoutMeasurer scope = (LayoutMeasurer) o;
                        boolean lookingAhead = measureNode.isLookingAhead();
                        AnchoredState state = node.state;
                        float offset;
                        // During lookahead, the offset comes from the anchor position for the
                        // current value; otherwise it comes from requireOffset.
                        if (lookingAhead) {
                            offset = state.getAnchorTable().positionFor(node.state.currentValueState.getValue());
                        } else {
                            offset = state.requireOffset();
                        }
                        Orientation orientation = node.orientation;
                        float x = orientation == Orientation.Horizontal ? offset : 0.0F;
                        float y = orientation == Orientation.Vertical ? offset : 0.0F;
                        // inPlacementPass is set only around the place call. Offsets are rounded
                        // to the nearest int, so 12.6 becomes 13.
                        scope.inPlacementPass = true;
                        LayoutMeasurer.place(scope, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                        scope.inPlacementPass = false;
                        return unit;
                    }
                case 17:
                    {
                        Unit unit = Unit.INSTANCE;
                        Orientation horizontal = Orientation.Horizontal;
                        // Like kind 16, but it reads the anchor map and mirrors horizontal
                        // offsets.
                        LookaheadAware measureNode = (MeasureScopeNode) this.first;
                        DirectionalAnchoredNode node = (DirectionalAnchoredNode) this.second;
                        LayoutNodeKey placeable = (LayoutNodeKey) this.third;
                        LayoutMeasurer scope = (LayoutMeasurer) o;
                        boolean lookingAhead = measureNode.isLookingAhead();
                        AnchoredState state = node.state;
                        float offset;
                        if (lookingAhead) {
                            offset = state.getAnchorMap().offsetOf(node.state.currentValueState.getValue());
                        } else {
                            offset = state.requireOffset();
                        }
                        // Horizontal offsets are mirrored in right-to-left layouts.
                        float direction = Nodes.requireLayoutNode(node).layoutDirection != LayoutDirection.Rtl
                                || node.orientation != horizontal ? 1.0F : sign;
                        Orientation orientation = node.orientation;
                        // For example, an offset of 40 in a right-to-left horizontal layout is
                        // placed at x -40, while a vertical node takes y 40 in either direction.
                        float x = orientation == horizontal ? direction * offset : 0.0F;
                        float y = orientation != Orientation.Vertical ? 0.0F : offset;
                        scope.inPlacementPass = true;
                        LayoutMeasurer.place(scope, placeable, MathUtils.roundToInt(x), MathUtils.roundToInt(y));
                        scope.inPlacementPass = false;
                        return unit;
                    }
                case 18:
                    {
                        // Forwards a drag delta along one axis to the adapter's target.
                        DragScopeAdapter adapter = (DragScopeAdapter) this.first;
                        DraggableNode draggableNode = (DraggableNode) this.second;
                        Orientation orientation = (Orientation) this.third;
                        long delta = ((DragDelta) o).packedOffset;
                        long adjusted;
                        // With reverseDirection set, the whole offset is negated first.
                        if (draggableNode.reverseDirection) {
                            adjusted = Offsets.times(-1.0F, delta);
                        } else {
                            adjusted = Offsets.times(1.0F, delta);
                        }
                        DragConfig config = DragConfigs.DEFAULT;
                        // The packed offset keeps x in its high 32 bits and y in its low 32 bits
                        // as float bits. The vertical axis therefore reads the low half, and any
                        // other orientation reads the high half.
                        float axisDelta = Float.intBitsToFloat((int) (orientation == Orientation.Vertical
                                ? adjusted & 0xffffffffL
                                : adjusted >> 32));
                        // Adapter kind 0 turns the delta into a new anchored offset and dispatches
                        // it through the state's drag handle. Every other kind passes the raw axis
                        // delta to onDelta.
                        switch (adapter.kind) {
                            case 0:
                                {
                                    AnchoredState anchoredState = (AnchoredState) adapter.target;
                                    DragHandle.dispatchDelta((DragHandle) anchoredState.dragScope,
                                            anchoredState.newOffsetForDelta(axisDelta));
                                    break;
                                }
                            default:
                                ((DeltaReceiver) adapter.target).onDelta(axisDelta);
                                break;
                        }
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        // Filters focus search candidates. It returns false for the current node,
                        // and null after logging when the search reaches the root. Otherwise it
                        // returns whatever onHandled gives back, which must be a Boolean.
                        FocusNode currentKey = (FocusNode) this.first;
                        FocusOwnerState state = (FocusOwnerState) this.second;
                        DrawFunction onHandled = (DrawFunction) this.third;
                        FocusNode candidate = (FocusNode) o;
                        boolean handled;
                        if (EqualityUtils.areEqual(candidate, currentKey)) {
                            handled = false;
                        } else {
                            if (EqualityUtils.areEqual(candidate, state.rootNode)) {
                                ErrorLog.logError("Focus search landed at the root.");
                                return null;
                            }
                            handled = (Boolean) onHandled.invoke(candidate);
                        }
                        return handled;
                    }
                case 20:
                    {
                        // Looks across all pages for the ink entry whose key equals the captured
                        // key, and records the result in remember.
                        ByteHolder remember = (ByteHolder) this.second;
                        InkAnnotationStore annotationUtil = (InkAnnotationStore) this.third;
                        String key = (String) this.first;
                        byte[] contents = (byte[]) o;
                        byte[] cached = annotationUtil.cachedBytes;
                        // Parsed entries come from the store's cache when the cached bytes are the
                        // same array or equal in content. Otherwise contents is parsed afresh.
                        Iterator pages = (cached != null && (cached == contents || Arrays.equals(cached, contents))
                                ? annotationUtil.cachedEntries()
                                : InkDocuments.parse(contents).pages).entrySet().iterator();
                        LocatedInkEntry located;
                        // The outer loop walks pages in map iteration order and the inner loop
                        // scans one page's entries. The first match ends both loops and pairs the
                        // page number with the entry; with no match, located stays null.
                        do {
                            if (!pages.hasNext()) {
                                located = null;
                                break;
                            }
                            Map.Entry entry = (Map.Entry) pages.next();
                            int page = ((Number) entry.getKey()).intValue();
                            Iterator entries = ((List) entry.getValue()).iterator();
                            Object candidate;
                            Object match;
                            do {
                                if (!entries.hasNext()) {
                                    match = null;
                                    break;
                                }
                                match = candidate = entries.next();
                            } while (!EqualityUtils.areEqual(((InkEntry) candidate).key, key));
                            InkEntry inkEntry = (InkEntry) match;
                            if (inkEntry != null) {
                                located = new LocatedInkEntry(page, inkEntry);
                            } else {
                                located = null;
                            }
                        } while (located == null);
                        // remember is overwritten on every call, with null when nothing matched.
                        // Only a match rewrites contents through withStrokeId; otherwise the input
                        // bytes are returned unchanged.
                        remember.value = located;
                        if (located != null) {
                            contents = InkSidecar.withStrokeId(contents, key);
                        }
                        return contents;
                    }
                case 21:
                    {
                        // Updates the volume with the incoming keywords, giving it a writer for a
                        // retired-ink JSON file placed beside the PDF.
                        MkwVolume mkwVolume = (MkwVolume) this.first;
                        InkSidecar inkSidecar = (InkSidecar) this.second;
                        InkPdfInfo documentHelper = (InkPdfInfo) this.third;
                        byte[] keywords = (byte[]) o;
                        File pdfFile = inkSidecar.getFile();
                        File parentFile = pdfFile.getParentFile();
                        String name = pdfFile.getName();
                        // A trailing .pdf is dropped before the retired suffix is appended, so
                        // files named paper.pdf and paper map to the same JSON name.
                        String retiredName = StringUtils.removeSuffix(name, ".pdf").concat(".fabrikam-note-ink-retired.json");
                        File file = new File(parentFile, retiredName);
                        return mkwVolume.update(keywords, new RetiredInkWriter(22, file), documentHelper);
                    }
                case 22:
                    {
                        // Applies the same rule as kind 10 to keyword bytes. Unchanged input
                        // returns resolved, and changed input is merged with resolved as the first
                        // argument.
                        byte[] original = (byte[]) this.first;
                        byte[] resolved = (byte[]) this.second;
                        BytesMerger merger = (BytesMerger) this.third;
                        byte[] keywords = (byte[]) o;
                        return !Arrays.equals(keywords, original) ? (byte[]) merger.invoke(resolved, keywords) : resolved;
                    }
                case 23:
                    {
                        Unit unit = Unit.INSTANCE;
                        // Places every item of the first list and then every item of the second,
                        // in index order, all inside one placement pass.
                        androidx.compose.runtime.State state = (MutableStateBox) this.first;
                        ArrayList placeables = (ArrayList) this.second;
                        List extraPlaceables = (List) this.third;
                        LayoutMeasurer scope = (LayoutMeasurer) o;
                        scope.inPlacementPass = true;
                        int size = placeables.size();
                        for (int index = 0; index < size; index++) {
                            ((PlaceableItem) placeables.get(index)).placeIn(scope);
                        }
                        int extraSize = extraPlaceables.size();
                        for (int index = 0; index < extraSize; index++) {
                            ((PlaceableItem) extraPlaceables.get(index)).placeIn(scope);
                        }
                        scope.inPlacementPass = false;
                        state.getValue();
                        return unit;
                    }
                case 24:
                    {
                        // Opens the tapped page of a paper card through a document request,
                        // tracked by a job tracker bound to the model and the temp file string.
                        LibraryViewModel model = (LibraryViewModel) this.second;
                        PaperCard data = (PaperCard) this.third;
                        String tempFile = (String) this.first;
                        PageItem item = (PageItem) o;
                        ModelItemJobTracker modelItemJobTracker = new ModelItemJobTracker(model, tempFile, 0);
                        String paperId = data.id;
                        // Page numbers are one-based here and clamped at zero: pages 1 and 0 both
                        // give index 0, and page 5 gives 4.
                        int previousPage = item.pageNumber - 1;
                        int pageIndex = previousPage < 0 ? 0 : previousPage;
                        File file = data.file;
                        String name;
                        String baseName;
                        // The base name is the file name without a trailing .pdf, or null when the
                        // card has no file.
                        if (file != null && (name = file.getName()) != null) {
                            baseName = StringUtils.removeSuffix(name, ".pdf");
                        } else {
                            baseName = null;
                        }
                        String title = data.title;
                        String subtitle = data.subtitle;
                        String text = item.text;
                        boolean keyed = item.isKeyed;
                        // Keyed items send their text only inside the map, under a fixed key, with
                        // plain text null. Other items send the text as plain text with an empty
                        // map.
                        String plainText = !keyed ? text : null;
                        Map map;
                        if (keyed) {
                            map = Collections.singletonMap("mann", text);
                        } else {
                            map = EmptyMaps.INSTANCE;
                        }
                        DeepLink request = new DeepLink(paperId, pageIndex, baseName, title, subtitle, null,
                                plainText, null, map, 416);
                        StateValue requestState = DocumentRequests.currentState;
                        DocumentRequests.request(request, null, Category.PAPER_CARD, modelItemJobTracker);
                        return Unit.INSTANCE;
                    }
                case 25:
                    {
                        Context context = (Context) this.first;
                        Launcher launcher = (Launcher) this.second;
                        MutableStateBox paywallAction = (MutableStateBox) this.third;
                        kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) o;
                        // The prompt path runs only when notification permission was never asked
                        // and prompting is not disabled; in every other case the action runs at
                        // once.
                        if (NotificationPermissions.status(context) == PermissionStatus.NOT_ASKED
                                && !PermissionFlags.promptDisabled) {
                            // The action is held in paywallAction instead of being run; the
                            // prompt's answer runs it (StateHandler 13), not this path.
                            paywallAction.setValue(action);
                            // The asked flag is saved to preferences before the permission request
                            // is launched.
                            context.getApplicationContext().getSharedPreferences("download-notifications", 0).edit()
                                    .putBoolean("permissionAsked", true).apply();
                            launcher.launch("android.permission.POST_NOTIFICATIONS");
                        } else {
                            action.invoke();
                        }
                        return Unit.INSTANCE;
                    }
                case 26:
                    {
                        // Adds one lazy item per section. Each item is rendered by the row lambda
                        // with the sections, the model and the group toggle.
                        ArrayList sections = (ArrayList) this.first;
                        LibraryViewModel model = (LibraryViewModel) this.second;
                        DrawFunction toggleGroup = (DrawFunction) this.third;
                        LazyItems builder = (LazyItems) o;
                        int size = sections.size();
                        CatalogRowLambda row = new CatalogRowLambda(sections, model, toggleGroup, 1);
                        LazyItems.items(builder, size, null, new ComposableBlock(row, true, -458792978), 6);
                        return Unit.INSTANCE;
                    }
                case 27:
                    {
                        // Builds the library side list in a fixed order: modes, groups,
                        // collections and then tags, each under its own header.
                        LibraryViewModel model = (LibraryViewModel) this.first;
                        androidx.compose.runtime.State groupsState = model.getGroupsState();
                        nv1 onCatalogItemClick = (nv1) this.second;
                        MutableStateBox paywallAction = (MutableStateBox) this.third;
                        LazyItems builder = (LazyItems) o;
                        LazyItems.item(builder, null, SectionHeaders.modesHeader, 3);
                        Iterable modes = Arrays.asList(LibraryFilter.values());
                        ArrayList visibleModes = new ArrayList<>();
                        // READ_NOT_CITED is listed only when citations are enabled and a citation
                        // source is set. Every other filter value is always listed.
                        for (Object mode : modes) {
                            if ((LibraryFilter) mode == LibraryFilter.READ_NOT_CITED
                                    && (!(Boolean) FeatureFlags.citationsEnabled.getValue()
                                    || (CitationSource) FeatureFlags.citationSource.getValue() == null)) {
                                continue;
                            }
                            visibleModes.add(mode);
                        }
                        int modeCount = visibleModes.size();
                        CatalogRowLambda modeRow = new CatalogRowLambda(visibleModes, model, onCatalogItemClick, 0);
                        LazyItems.items(builder, modeCount, null, new ComposableBlock(modeRow, true, -1431969244), 6);
                        // The groups header, group header item and rows appear only when the
                        // groups list is non-empty. The row count is read from the same state.
                        if (!((List) groupsState.getValue()).isEmpty()) {
                            LazyItems.item(builder, null, SectionHeaders.groupsHeader, 3);
                            GroupHeaderLambda groupHeader = new GroupHeaderLambda(model, onCatalogItemClick, 10);
                            LazyItems.item(builder, null, new ComposableBlock(groupHeader, true, -1350239891), 3);
                            int groupCount = ((List) groupsState.getValue()).size();
                            SectionRowLambda groupRow = new SectionRowLambda(model, onCatalogItemClick, 0);
                            LazyItems.items(builder, groupCount, null, new ComposableBlock(groupRow, true, 1034500991), 6);
                        }
                        LazyItems.item(builder, null, SectionHeaders.collectionsHeader, 3);
                        CreateCollectionLambda createCollection = new CreateCollectionLambda(paywallAction, 17);
                        CollectionFilter filter = model.collectionFilter;
                        CollectionMatcher matcher = model.getCollectionMatcher();
                        StateValue queryState = filter.queryState;
                        StateValue criteriaState = filter.queryState;
                        boolean blank = StringUtils.isBlank((String) queryState.getValue());
                        boolean notBlank = !blank;
                        String criteria = (String) criteriaState.getValue();
                        // The filter field appears once there are at least 15 collections or the
                        // criteria string is non-empty. For example, 14 collections with empty
                        // criteria show no filter.
                        if (matcher.collectionCount >= 15 || criteria.length() > 0) {
                            SectionLambda filterContent = new SectionLambda(7, filter);
                            LazyItems.item(builder, "collections-filter",
                                    new ComposableBlock(filterContent, true, -300381658), 2);
                        }
                        // The create entry shows only while the query is blank, and notBlank is
                        // passed on to the collection rows.
                        if (blank) {
                            SectionLambda createContent = new SectionLambda(8, createCollection);
                            LazyItems.item(builder, "collections-create",
                                    new ComposableBlock(createContent, true, 993929551), 2);
                        }
                        // With no folders, the whole collections list is skipped, including the
                        // entry shown for no matches.
                        if (!model.getFolders().isEmpty()) {
                            ArrayList matches = matcher.filter(filter.apply(model.folderTree()),
                                    (String) criteriaState.getValue());
                            if (matches.isEmpty()) {
                                LazyItems.item(builder, "collections-none", EmptyCollections.CONTENT, 2);
                            } else {
                                ArrayList pinned = matcher.pinnedItems;
                                boolean hasExpanded = false;
                                // hasExpanded becomes true when any pinned row's id is a key of
                                // matcher.expanded, and the search stops at the first such row.
                                if (pinned != null && !pinned.isEmpty()) {
                                    int pinnedCount = pinned.size();
                                    for (int index = 0; index < pinnedCount; index++) {
                                        CollectionRow collectionItem = (CollectionRow) pinned.get(index);
                                        if (matcher.expanded.containsKey(collectionItem.id)) {
                                            hasExpanded = true;
                                            break;
                                        }
                                    }
                                }
                                int matchCount = matches.size();
                                ActionDispatcher3 keys = new ActionDispatcher3(7, matches);
                                CollectionRowLambda collectionRow = new CollectionRowLambda(matches, model, hasExpanded,
                                        onCatalogItemClick, notBlank, filter);
                                LazyItems.items(builder, matchCount, keys,
                                        new ComposableBlock(collectionRow, true, 69233272), 4);
                            }
                        }
                        // Tags from every document are collected, counted per tag, sorted with the
                        // comparator and turned into pairs. For example, tags a, b and a give a
                        // count of 2 for a and 1 for b.
                        Iterable documents = model.getDocuments();
                        ArrayList allTags = new ArrayList<>();
                        for (Document document : (Iterable<Document>) documents) {
                            CollectionHelper.addAll(allTags, document.getTags());
                        }
                        Iterable tagCounts = (Iterable) MapUtils.eachCount(new ListGrouping(allTags)).entrySet();
                        SortComparator2 comparator = new SortComparator2(6);
                        Iterable sortedCounts = CollectionHelper.sortedWith(tagCounts, new ComparatorLambda(22, comparator));
                        int capacity = CollectionUtils.sizeOrDefault(sortedCounts, 10);
                        ArrayList pairs = new ArrayList<>(capacity);
                        for (Map.Entry entry : (Iterable<Map.Entry>) sortedCounts) {
                            Object key = entry.getKey();
                            Object value = entry.getValue();
                            pairs.add(new ValuePair(key, value));
                        }
                        // Only the first 40 sorted tags are shown, and the tags header appears
                        // only when at least one tag exists. The footer is added when any tag
                        // filter is set.
                        List topTags = CollectionHelper.take(pairs, 40);
                        if (!topTags.isEmpty()) {
                            LazyItems.item(builder, null, SectionHeaders.tagsHeader, 3);
                            int tagCount = topTags.size();
                            SectionRowLambda tagRow = new SectionRowLambda(topTags, model);
                            LazyItems.items(builder, tagCount, null, new ComposableBlock(tagRow, true, -1103099402), 6);
                            if (!((Collection) model.getTagFilters()).isEmpty()) {
                                FooterLambda footer = new FooterLambda(model, 1);
                                LazyItems.item(builder, null, new ComposableBlock(footer, true, 1920788360), 3);
                            }
                        }
                        return Unit.INSTANCE;
                    }
                case 28:
                    {
                        // Registers a lifecycle observer built from the target, a fresh holder and
                        // the callback. It returns a disposer that holds the owner, the observer
                        // and that same holder.
                        LifecycleOwner owner = (LifecycleOwner) this.first;
                        EventTarget target = (EventTarget) this.second;
                        DrawFunction callback = (DrawFunction) this.third;
                        ObjectHolder scope = (ObjectHolder) o;
                        ByteHolder observerRef = new ByteHolder();
                        LifecycleObserverLambda observer = new LifecycleObserverLambda(target, observerRef, callback, 1);
                        owner.getLifecycle().addObserver(observer);
                        return new ObserverDisposer(owner, observer, observerRef, 0);
                    }
                default:
                    {
                        // Same as kind 28, but it uses an event source and the other variant
                        // number for both the observer and the disposer. Any kind outside 0 to 28
                        // lands here.
                        LifecycleOwner owner = (LifecycleOwner) this.first;
                        EventSource source = (EventSource) this.second;
                        DrawFunction callback = (DrawFunction) this.third;
                        ObjectHolder scope = (ObjectHolder) o;
                        ByteHolder observerRef = new ByteHolder();
                        LifecycleObserverLambda observer = new LifecycleObserverLambda(source, observerRef, callback, 0);
                        owner.getLifecycle().addObserver(observer);
                        return new ObserverDisposer(owner, observer, observerRef, 1);
                    }
            }
        } catch (Throwable thrown) {
            // Every throwable from a branch leaves invoke unchanged through sneakyThrow, checked
            // exceptions included, so callers see the original type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
