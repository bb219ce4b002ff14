package unnamed;

/** Factory of a navigator's view-model store, kind 6: an empty store. */
public final class StoreFactory implements nv1 {
    public final int kind;

    public StoreFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ViewModelStore();
    }
}
