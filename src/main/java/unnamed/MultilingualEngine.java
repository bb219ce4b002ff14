package unnamed;

import java.io.File;

/** The translation engine on the downloaded multilingual model, as MultilingualEngines loads it. */
public final class MultilingualEngine {
    /** The model file the engine runs on. */
    public final File modelFile;

    MultilingualEngine(File modelFile) {
        this.modelFile = modelFile;
    }
}
