package unnamed;

import java.util.List;

/** The translation engine shipped in the app's assets, as BundledEngines loads it. */
public final class BundledEngine {
    /** Asset paths of the engine's files, such as "translation/model.bin". */
    public final List<String> assetPaths;

    BundledEngine(List<String> assetPaths) {
        this.assetPaths = assetPaths;
    }
}
