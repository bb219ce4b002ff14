package unnamed;

public final class PrefetchRunnable implements nv1 {
    public final int mode;
    public final PrefetchHost host;


    public PrefetchRunnable(PrefetchHost host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                PrefetchSession session = this.host.prefetchSession;
                qg4 launched = this.host.launched;
                // Starts the prefetch job only once.
                if (!(Boolean) launched.getValue()) {
                    launched.setValue(Boolean.TRUE);
                    yx9.c(this.host.scope, null, null, new ReadLoop(session, this.host, null, 25), 3);
                }
                return ca7.a;
            }
            case 1: {
                this.host.cancel();
                return ca7.a;
            }
            default: {
                this.host.cancel();
                return ca7.a;
            }
        }
    }
}
