package unnamed;

public final class EmptyListener implements TransferListener {}
