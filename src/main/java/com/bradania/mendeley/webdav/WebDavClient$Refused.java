package com.bradania.mendeley.webdav;

import java.io.IOException;

/** An IOException that carries a classified {@link WebDavError.Tls}. */
final class WebDavClient$Refused extends IOException {
    public final WebDavError.Tls tls;

    /**
     * The message is tls.code, which is always "tls". tls must not be null.
     */
    public WebDavClient$Refused(WebDavError.Tls tls) {
        super(tls.code);
        this.tls = tls;
    }
}
