package unnamed

/** How a push differs from the server's ink in this device's reading state, as [InkSyncer] tells it. */
enum class ReadingState {
    /** Only the open and update times differ. */
    OPENED,

    /** Only this device's reading state differs. */
    READING,

    /** More than the reading state may differ. */
    MORE,
}
