package unnamed;

public final class SwitchableComposable implements dw1 {
    public final int mode;
    public final dw1 content;
    public final long colorValue;
    public final ContentOwner contentOwner;

    public SwitchableComposable(ContentOwner contentOwner, long value, dw1 content, int unused) {
        mode = 0;
        this.contentOwner = contentOwner;
        this.colorValue = value;
        this.content = content;
    }
    // SwitchableContentHolder-backed mode:
    public SwitchableComposable(dw1 content, long value, ContentOwner contentOwner) {
        mode = 1;
        this.content = content;
        this.colorValue = value;
        this.contentOwner = contentOwner;
    }
    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0:
                ComposeScope composeScope = (ComposeScope) obj;
                ((Integer) obj2).getClass();
                ContentContainer.render(ChangedFlags.update(1), colorValue, content, composeScope, contentOwner);
                return ca7.a;
            default:
                ComposeScope composeScope2 = (ComposeScope) obj;
                if ((((Integer) obj2).intValue() & 3) == 2 && composeScope2.getSkipping()) {
                    composeScope2.skipToGroupEnd();
                } else {
                    Object remembered = composeScope2.rememberedValue();
                    if (remembered == Composer2.EMPTY) {
                        remembered = SwitchableContentHolder.FACTORY;
                        composeScope2.updateRememberedValue(remembered);
                    }
                    nv1 factory = (nv1) remembered;
                    composeScope2.startReplaceableGroup(-683746039);
                    composeScope2.startReplaceableGroup(-548224868);
                    if (!(composeScope2.applier instanceof mr)) {
                        ComposerChecks.invalidApplier();
                        throw null;
                    }
                    composeScope2.startNode();
                    if (composeScope2.inserting) {
                        composeScope2.createNode(factory);
                    } else {
                        composeScope2.useNode();
                    }
                    ColorValue color = new ColorValue(colorValue);
                    NodeUpdater.set(new PropertySetter(2), composeScope2, color);
                    NodeUpdater.set(new PropertySetter(3), composeScope2, contentOwner);
                    Integer num = 0;
                    content.invoke(composeScope2, num);
                    composeScope2.end(true);
                    composeScope2.end(false);
                    composeScope2.end(false);
                }
                return ca7.a;
        }
    }
}
