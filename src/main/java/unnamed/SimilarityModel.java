package unnamed;

import ai.onnxruntime.OrtEnvironment;
import ai.onnxruntime.OrtException;
import ai.onnxruntime.OrtSession;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

import kotlin.jvm.functions.Function0;

/**
 * The bundled sentence embedding model (all-MiniLM-L6-v2, under "embedding/all-MiniLM-L6-v2" in
 * the assets) loaded into an ONNX Runtime session, with its word-piece vocabulary. Made by
 * PageTurnDetector.createSimilarityModel only when both files are bundled.
 */
public final class SimilarityModel {
    private static final String MODEL_DIR = "embedding/all-MiniLM-L6-v2";

    /** Gives the process's one ONNX Runtime environment; see PageTurnDetector.environment. */
    public static final PageTurnDetector environmentProvider = new PageTurnDetector(1);

    /**
     * Set once the environment's telemetry has been switched off (or the attempt failed), so it
     * is tried once per process. Read and written under environmentProvider's lock.
     */
    public static boolean telemetryConfigured;

    private final OrtSession session;
    private final HashMap<String, Integer> vocabulary;
    private final int maxTokens;

    /**
     * Loads the model into a session that runs on up to threads threads. assets gives the
     * AssetManager the files are read from; maxTokens is the longest input embedded at once.
     * Throws when a file cannot be read or the runtime rejects the model.
     */
    public SimilarityModel(Function0<?> assets, int maxTokens, int threads) throws IOException, OrtException {
        AssetManager assetManager = (AssetManager) assets.invoke();
        OrtEnvironment environment = environmentProvider.environment();
        byte[] model;
        try (InputStream input = assetManager.open(MODEL_DIR + "/model.onnx")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = input.read(buffer)) != -1) {
                bytes.write(buffer, 0, read);
            }
            model = bytes.toByteArray();
        }
        // One token a line; a token's id is its line number.
        HashMap<String, Integer> tokens = new HashMap<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(assetManager.open(MODEL_DIR + "/vocab.txt"), StandardCharsets.UTF_8))) {
            String line;
            int id = 0;
            while ((line = reader.readLine()) != null) {
                tokens.put(line, id++);
            }
        }
        try (OrtSession.SessionOptions options = new OrtSession.SessionOptions()) {
            options.setIntraOpNumThreads(threads);
            this.session = environment.createSession(model, options);
        }
        this.vocabulary = tokens;
        this.maxTokens = maxTokens;
    }
}
