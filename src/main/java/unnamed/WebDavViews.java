package unnamed;

import android.content.res.Resources;

import com.bradania.mendeley.R;
import com.bradania.mendeley.webdav.WebDavXml;

/** The WebDAV screen's parts for its Java body, and the text of its failures. */
public final class WebDavViews {
    private WebDavViews() {
    }

    /** The folder crumbs of viewModel; a crumb runs onCrumb with its folder's URL. */
    public static void a(WebDavBrowser viewModel, pv1 onCrumb, cx1 composer, int changed) {
        WebDavPartsKt.FolderCrumbs(viewModel, onCrumb, composer.getComposer(), 0);
    }

    /** The sort order button of viewModel. */
    public static void c(WebDavBrowser viewModel, cx1 composer, int changed) {
        WebDavPartsKt.SortToggle(viewModel, composer.getComposer(), 0);
    }

    /**
     * The message for failure, as ErrorMapper classified it: the folder (its decoded path) for a
     * missing or forbidden one, the server's host for one that can't be reached, the status for a
     * server error.
     */
    public static String g(Resources resources, Failure2 failure, ServerUrl server, HttpUrl folder) {
        String path = folder == null ? "" : WebDavXml.percentDecode(folder.path());
        switch (failure.reason) {
            case UNREACHABLE:
                return resources.getString(R.string.webdav_error_unreachable, server.url.host);
            case TLS:
                return resources.getString(R.string.webdav_error_tls);
            case CLEARTEXT:
                return resources.getString(R.string.webdav_cleartext_refused);
            case AUTH:
                return resources.getString(R.string.webdav_error_auth);
            case FORBIDDEN:
                return resources.getString(R.string.webdav_error_forbidden, path);
            case NOT_FOUND:
                return resources.getString(R.string.webdav_error_not_found, path);
            case NOT_DAV:
                return resources.getString(R.string.webdav_error_not_dav);
            case RATE_LIMITED:
                return resources.getString(R.string.webdav_error_rate_limited);
            case SERVER:
                return resources.getString(R.string.webdav_error_server, failure.code == null ? 0 : failure.code);
            case TOO_MANY:
            case TOO_LARGE:
                return resources.getString(R.string.webdav_error_too_large);
            case GONE:
                return resources.getString(R.string.webdav_error_gone);
            case NOT_PDF:
                return resources.getString(R.string.webdav_error_not_pdf);
            default:
                return resources.getString(R.string.webdav_error_other);
        }
    }
}
