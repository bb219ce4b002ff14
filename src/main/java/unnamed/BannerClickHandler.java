package unnamed;

/** A click on a reader banner; kind 0, the only kind, hands it to the banner actions. */
public final class BannerClickHandler implements nv1 {
    public final BannerActions actions;
    public final int kind;

    public BannerClickHandler(BannerActions actions, int kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind != 0) {
            throw new IllegalStateException("No banner click of kind " + kind);
        }
        actions.onBannerClick();
        return ca7.a;
    }
}
