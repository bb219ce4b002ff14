package unnamed;

/** A no-argument check by kind; kind 0 answers whether the device has a connection to the internet. */
public final class SavingSwitch implements nv1 {
    public final int kind;

    public SavingSwitch(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        android.content.Context context = PreferenceHolder.context;
        return context != null && Boolean.TRUE.equals(new ConnectivityCheck(context).invoke());
    }
}
