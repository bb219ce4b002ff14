package unnamed;

import android.content.Context;

/** An import to run, such as fetching a paper; run gives what was imported. */
public interface ImportRequest {
    Object run(Context context) throws Exception;
}
