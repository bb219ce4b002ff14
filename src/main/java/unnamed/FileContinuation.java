package unnamed;

import com.bradania.mendeley.webdav.WebDavFetcher;
import java.io.File;

public final class FileContinuation extends ContinuationBase {
    public RemoteFile request;
    public File file;
    public Object result;
    public int label;
    public final WebDavFetcher this$0;

    public FileContinuation(WebDavFetcher webDavFetcher, ContinuationBase continuation) {
        super(continuation);
        this.this$0 = webDavFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.fetchPdf(null, this);
    }
}
