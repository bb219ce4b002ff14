package unnamed;

/** A notice of the reader over the screen: its text and a button that closes it. */
public final class NoticeContent implements dw1 {
    private final String notice;
    private final ReaderViewModel reader;

    public NoticeContent(String notice, ReaderViewModel reader, int kind) {
        this.notice = notice;
        this.reader = reader;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ReaderPanels.text(notice, (cx1) composer);
        ReaderPanels.button(android.R.string.ok, () -> {
            reader.noticeState.setValue(null);
            return ca7.a;
        }, (cx1) composer);
        return ca7.a;
    }
}
