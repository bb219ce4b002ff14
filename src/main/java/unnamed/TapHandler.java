package unnamed;

public final class TapHandler implements dw1 {
    public final int mode;
    public final CoroutineOwner context;
    public final ViewModelHost scope;
    public TapHandler(CoroutineOwner coroutineOwner, ViewModelHost viewModelHost, int ignored, int mode) {
        this.mode = mode;
        this.context = coroutineOwner;
        this.scope = viewModelHost;
    }
    @Override
    public final Object invoke(Object obj, Object flags) {
        int i = this.mode;
        ca7 unit = ca7.a;
        ViewModelHost viewModelHost = this.scope;
        CoroutineOwner coroutineOwner = this.context;
        switch (i) {
            case 0:
                cx1 composer = (cx1) obj;
                ((Integer) flags).getClass();
                AndroidViewLayoutKt.renderSection(coroutineOwner, viewModelHost, (ComposeScope) composer, c1a.b(49));
                return unit;
            default:
                cx1 panelComposer = (cx1) obj;
                ((Integer) flags).getClass();
                AndroidViewLayoutKt.renderActionRow(coroutineOwner, viewModelHost, (ComposeScope) panelComposer, c1a.b(55));
                return unit;
        }
    }
}
