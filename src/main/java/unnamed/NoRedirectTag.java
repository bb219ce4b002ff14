package unnamed;

/**
 * The tag that, set on a WebDAV request (Request.Builder.tag), makes AuthInterceptor hand back a
 * redirect as it is instead of following it.
 */
public final class NoRedirectTag {
}
