package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public final class ActivityResultLauncherImpl extends ResultLauncherBase {
    public final int kind;
    public final ResultRegistry registry;
    public final String key;
    public final ResultContract contract;

    public ActivityResultLauncherImpl(ResultRegistry activityResultRegistry, String str, ResultContract activityResultContract, int i) {
        super();
        this.kind = i;
        this.registry = activityResultRegistry;
        this.key = str;
        this.contract = activityResultContract;
    }

    public final void launch(Object obj) {
        int i = this.kind;
        ResultContract contract = this.contract;
        String str = this.key;
        ResultRegistry registry = this.registry;
        switch (i) {
            case 0: {
                LinkedHashMap codeByKey = registry.codeByKey;
                ArrayList pendingKeys = registry.pendingKeys;
                Object code = codeByKey.get(str);
                if (code != null) {
                    int intValue = ((Number) code).intValue();
                    pendingKeys.add(str);
                    try {
                        registry.onLaunch(intValue, contract, obj);
                    } catch (Exception e) {
                        pendingKeys.remove(str);
                        throw e;
                    }
                } else {
                    ProviderOptionsSupport.throwIllegalStateWithFourObjects("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                            " and input ", obj,
                            ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
            default: {
                LinkedHashMap codeByKey = registry.codeByKey;
                ArrayList pendingKeys = registry.pendingKeys;
                Object code = codeByKey.get(str);
                if (code != null) {
                    int intValue = ((Number) code).intValue();
                    pendingKeys.add(str);
                    try {
                        registry.onLaunch(intValue, contract, obj);
                    } catch (Exception e) {
                        pendingKeys.remove(str);
                        throw e;
                    }
                } else {
                    ProviderOptionsSupport.throwIllegalStateWithFourObjects("Attempting to launch an unregistered ActivityResultLauncher with contract ", contract,
                            " and input ", obj,
                            ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                return;
            }
        }
    }

    public void unregister() {
        registry.release(this.key);
    }
}
