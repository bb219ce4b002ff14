// Stand-in for the activity-result contracts of androidx.activity.result.contract.ActivityResultContracts
// under a made-up name, one class for several contracts told apart by kind. It is a real
// ActivityResultContract that hands every call on to the real contract of its kind:
//   1  CreateDocument("application/zip"), the library export: input the suggested file name
//      (String), result the created document's Uri, or null when cancelled;
//   4  StartActivityForResult: input an Intent, result an ActivityResult; a permission's name (a
//      String) is asked for as RequestPermission, result whether it was granted.
package unnamed;

import android.content.Context;
import android.content.Intent;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/** An activity-result contract of the kind given. */
public final class ResultContract extends ActivityResultContract<Object, Object> {

    /** Which contract this is; see the comment at the top. */
    final int kind;

    /** The real contract of that kind. */
    private final ActivityResultContract contract;

    /** Kind 4's contract for a permission's name. */
    private final ActivityResultContract permission = new ActivityResultContracts.RequestPermission();

    public ResultContract(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                this.contract = new ActivityResultContracts.CreateDocument("application/zip");
                break;
            case 4:
                this.contract = new ActivityResultContracts.StartActivityForResult();
                break;
            default:
                throw new IllegalArgumentException("No activity-result contract of kind " + kind);
        }
    }

    @Override
    public Intent createIntent(Context context, Object input) {
        return contractFor(input).createIntent(context, input);
    }

    @Override
    public Object parseResult(int resultCode, Intent intent) {
        boolean asked = kind == 4 && intent != null
                && intent.hasExtra(ActivityResultContracts.RequestMultiplePermissions.EXTRA_PERMISSION_GRANT_RESULTS);
        return (asked ? permission : contract).parseResult(resultCode, intent);
    }

    @Override
    public SynchronousResult<Object> getSynchronousResult(Context context, Object input) {
        return contractFor(input).getSynchronousResult(context, input);
    }

    /** The contract that input goes to: kind 4 asks for a permission given by name. */
    private ActivityResultContract contractFor(Object input) {
        return input instanceof String && kind == 4 ? permission : contract;
    }
}
