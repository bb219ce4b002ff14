package unnamed;

/**
 * BrowserCommands.open bound to the WebDAV screen's scope, failure line, pending action and
 * browser: invoked with a folder's URL, it opens that folder (a crumb's).
 */
public final class bg7 extends sk2 implements pv1 {
    public final yv0 scope;
    public final po3 failure;
    public final po3 pending;

    public bg7(yv0 scope, po3 failure, po3 pending, WebDavBrowser browser) {
        super(1, 0, BrowserCommands.class, browser, "open", "open(Lunnamed/HttpUrl;)V");
        this.scope = scope;
        this.failure = failure;
        this.pending = pending;
    }

    @Override
    public Object invoke(Object folder) {
        BrowserCommands.open((CoroutineScope2) scope, (MutableStateBox) failure, (MutableStateBox) pending,
                (WebDavBrowser) receiver, (HttpUrl) folder);
        return ca7.a;
    }
}
