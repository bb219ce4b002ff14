package unnamed;

/** Whether a SettlingHolder's value is still changing or has come to rest. */
public enum SettleState {
    Moving,
    Settled
}
