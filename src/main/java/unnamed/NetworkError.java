package unnamed;

import java.net.ConnectException;
import java.net.NoRouteToHostException;
import java.net.PortUnreachableException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/** What an error says about the network. */
public final class NetworkError {
    private final boolean unreachable;

    private NetworkError(boolean unreachable) {
        this.unreachable = unreachable;
    }

    /** Looks at the error and its causes. */
    public static NetworkError from(Throwable error) {
        for (Throwable cause = error; cause != null; cause = cause.getCause()) {
            if (cause instanceof UnknownHostException || cause instanceof ConnectException
                    || cause instanceof NoRouteToHostException || cause instanceof PortUnreachableException
                    || cause instanceof SocketTimeoutException) {
                return new NetworkError(true);
            }
            if (cause.getCause() == cause) {
                break;
            }
        }
        return new NetworkError(false);
    }

    /** Whether the server could not be reached at all, as opposed to a request that failed. */
    public boolean isUnreachable() {
        return unreachable;
    }
}
