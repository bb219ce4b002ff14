package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The messages a citation export shows, and where it shows them. */
public final class CiteMessages {
    /** Shown while the citation is prepared. */
    public final String busy;
    /** Shown when the library's BibTeX was copied. */
    public final String done;
    /** Shown when BibTeX built from the document's own fields was copied. */
    public final String basic;
    /** Shows a message. */
    public final Function1<? super String, Unit> show;

    public CiteMessages(String busy, String done, String basic, Function1<? super String, Unit> show) {
        this.busy = busy;
        this.done = done;
        this.basic = basic;
        this.show = show;
    }
}
