package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.bradania.mendeley.translation.LlamaTranslator;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * BenchmarkRunner times the on-device translator of a TranslationModel; with the llama runtime
 * unavailable here, the run ends with the translator's Failure.
 */
@RunWith(RobolectricTestRunner.class)
public class TranslationBenchmarkTest {

    @Test
    public void benchmarkReportsTheUnavailableRuntime() throws Exception {
        File dir = Files.createTempDirectory("model").toFile();
        File model = new File(dir, ModelFiles.defaults().fileName);
        Files.write(model.toPath(), "small stand-in model\n".getBytes("UTF-8"));
        TranslationModel engine = new TranslationModel(null, model, new File(dir, "tokenizer.json"),
                () -> null, value -> null, () -> null, () -> null);
        try {
            BenchmarkRunner.runBenchmark(engine, null, null);
            fail("the benchmark ran without a llama runtime");
        } catch (Exception failure) {
            assertEquals(LlamaTranslator.Failure.class, failure.getClass());
            assertEquals("sample_llama is not loadable", failure.getMessage());
        }
        assertEquals(0, BenchmarkRunner.readMeasurements(new File(dir, "missing.json")).size());
    }
}
