package unnamed;

public final class ModifierLambda implements TriFunction {
    public final int mode;
    public final IndicationProvider indication;
    public final boolean selected;
    public final boolean enabled;
    public final SemanticRole role;
    public final FunctionBase callback;

    public ModifierLambda(IndicationProvider indicationProvider, boolean z, boolean z2, SemanticRole semanticRole, FunctionBase functionBase, int i) {
        this.mode = i;
        this.indication = indicationProvider;
        this.selected = z;
        this.enabled = z2;
        this.role = semanticRole;
        this.callback = functionBase;
    }

    @Override
    public final Object apply(Object obj, Object obj2, Object obj3) {
        CoroutineOwner result;
        int i = this.mode;
        FunctionBase functionBase = this.callback;
        IndicationProvider indicationProvider = this.indication;
        CoroutineContextProvider root = CoroutineContextProvider.INSTANCE;
        SentinelValue empty = ComposerKeys.EMPTY;
        switch (i) {
            case 0:
                CoroutineOwner coroutineOwner = (CoroutineOwner) obj;
                ComposeScope composeScope = (ComposeScope) obj2;
                int intValue = ((Number) obj3).intValue();
                composeScope.startReplaceGroup(-1525724089);
                Object remembered = composeScope.rememberedValue();
                InteractionSource interactionSource = (InteractionSource) (remembered == empty ? ComposeHelpers.rememberInteractionSource(composeScope) : remembered);
                result = IndicationModifiers.indication(root, interactionSource, indicationProvider).then(new SelectionModifierElement(this.selected, interactionSource, null, false, this.enabled, this.role, (NoArgFunction) functionBase));
                composeScope.endReplaceGroup(false);
                return result;
            default:
                CoroutineOwner coroutineOwner2 = (CoroutineOwner) obj;
                ComposeScope composeScope2 = (ComposeScope) obj2;
                int intValue2 = ((Number) obj3).intValue();
                composeScope2.startReplaceGroup(-1525724089);
                Object remembered2 = composeScope2.rememberedValue();
                InteractionSource interactionSource2 = (InteractionSource) (remembered2 == empty ? ComposeHelpers.rememberInteractionSource(composeScope2) : remembered2);
                result = IndicationModifiers.indication(root, interactionSource2, indicationProvider).then(new ToggleModifierElement(this.selected, interactionSource2, null, false, this.enabled, this.role, (UnaryFunction) functionBase));
                composeScope2.endReplaceGroup(false);
                return result;
        }
    }
}
