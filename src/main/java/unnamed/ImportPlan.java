package unnamed;

import android.content.Context;

/** An import the user has still to confirm; run does the import. */
public interface ImportPlan {
    void run(Context context) throws Exception;
}
