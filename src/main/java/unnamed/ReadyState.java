/*
 * Two states: not yet ready, or declined.
 */
package unnamed;

public enum ReadyState {
    NOT_READY,
    DECLINED;

    ReadyState() {
    }
}
