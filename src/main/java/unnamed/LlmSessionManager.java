package unnamed;

import android.content.Context;

import com.bradania.mendeley.ai.TextGenerationException;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class LlmSessionManager {
    public static final LlmSessionManager INSTANCE = new LlmSessionManager();
    public static final ExecutorCoroutineDispatcher executor;
    public static final TaskScope scope;

    public static TextGenerationSession session;
    public static String sessionPath;
    public static int refCount;

    static {
        ExecutorService executorService = Executors.newSingleThreadExecutor(runnable -> new Thread(runnable, "llm-session"));
        executorService.getClass();
        executor = ExecutorsKt.from(executorService);
        scope = CoroutineScopes.create(executor);
    }

    public static TextGenerationSession openSession(Context context) throws TextGenerationException {
        ModelFiles aiModelLoader = ModelFiles.INSTANCE;
        File nf = ModelFiles.resolve(context);
        TextGenerationError error = TextGenerationError.UNAVAILABLE;
        if (nf == null) {
            throw new TextGenerationException(error);
        }

        // Reuse the open session only when it was loaded from the same model file
        TextGenerationSession session = LlmSessionManager.session;
        if (session != null) {
            if (!EqualityUtils.equal(LlmSessionManager.sessionPath, nf.getPath())) {
                session = null;
            }
            if (session != null) {
                return session;
            }
        }
        TextGenerationSession nafSession = LlmSessionManager.session;
        if (nafSession != null) {
            nafSession.close();
        }
        LlmSessionManager.session = null;
        TextGenerationSession nafSession2;
        try {
            String path = nf.getPath();
            path.getClass();
            nafSession2 = PaperTools.Companion.loadLlamaSession(path, 12, ModelFiles.defaults().modelName);
        } catch (Exception e) {
            throw new TextGenerationException(error);
        }

        LlmSessionManager.session = nafSession2;
        LlmSessionManager.sessionPath = nf.getPath();
        return nafSession2;
    }

    public final synchronized void acquire() {
        refCount++;
    }

    public final synchronized void release() {
        int i = refCount - 1;
        int count = i;
        if (i < 0) {
            count = 0;
        }
        refCount = count;
        if (count == 0) {
            CoroutineBuilders.launch(scope, null, null, new SessionDefaults(2, 2, null), 3);
        }
    }
}
