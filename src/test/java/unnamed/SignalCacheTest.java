package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * SignalCache's kinds: the paint wrapper (0), the embedding match (4), the signal cache that
 * restores and writes its file (2) and the chained batch actions (5).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SignalCacheTest {

    @Test
    public void paintWrapperSetsCapAndBlendMode() {
        Paint paint = new Paint();
        SignalCache cache = new SignalCache(paint);
        cache.setStrokeCap2(1);
        assertEquals(1, cache.getStrokeCapValue());
        cache.setBlendMode(13); // Compose's BlendMode.Modulate
        assertEquals(android.graphics.BlendMode.MODULATE, paint.getBlendMode());
        assertEquals(PorterDuff.Mode.MULTIPLY, BlendModeMapper.toPorterDuff(13));
        cache.setColor(ColorUtils.fromArgb(0xFF336699));
        assertEquals(0xFF336699, paint.getColor());
    }

    @Test
    public void embeddingMatchKeepsTheBestStoredVector() {
        ArrayList<float[]> stored = new ArrayList<>(Arrays.asList(new float[] {1f, 0f}, new float[] {0f, 1f}));
        SignalCache cache = new SignalCache(stored);
        cache.findBestMatch(7L, bytes(0.2f, 0.9f));
        cache.findBestMatch(8L, bytes(0.1f, 0.1f)); // below 0.5: not kept
        PriorityQueue top = (PriorityQueue) cache.listener;
        assertEquals(1, top.size());
        ScoredMatch match = (ScoredMatch) top.peek();
        assertEquals(1, match.index);
        assertEquals(7L, match.timestamp);
    }

    @Test
    public void signalCacheRestoresAndWritesItsFile() throws Exception {
        File dir = Files.createTempDirectory("signals").toFile();
        File file = new File(dir, "telemetrydeck.json");
        Files.write(file.toPath(), "[{\"type\":\"opened\"}]".getBytes("UTF-8"));
        List<String> log = new ArrayList<>();
        SignalCache cache = new SignalCache(dir, new CacheLogger() {
            @Override
            public void info(String message) {
                log.add(message);
            }

            @Override
            public void warn(String message) {
                log.add(message);
            }
        });
        assertTrue(log.toString(), log.contains("Restoring 1 signals from cache."));
        cache.addSignal(new Signal(kotlinx.serialization.json.JsonElementKt.getJsonObject(
                kotlinx.serialization.json.Json.Default.parseToJsonElement("{\"type\":\"closed\"}"))));
        String written = "";
        for (int i = 0; i < 100 && !written.contains("closed"); i++) {
            Thread.sleep(50);
            written = new String(Files.readAllBytes(file.toPath()), "UTF-8");
        }
        assertEquals("[{\"type\":\"opened\"},{\"type\":\"closed\"}]", written);
        assertEquals(2, cache.empty().size());
    }

    @Test
    public void batchActionsRunInOrderForTrueResults() throws Exception {
        List<String> ran = new ArrayList<>();
        List<BatchItem> items = new ArrayList<>();
        for (String name : new String[] {"a", "b", "c"}) {
            items.add(previous -> {
                ran.add(name);
                return AsyncResults.of(Futures.immediateFuture(name));
            });
        }
        ArrayList<SettableFuture<Boolean>> results = new ArrayList<>();
        for (boolean r : new boolean[] {true, false, true}) {
            SettableFuture<Boolean> f = SettableFuture.create();
            f.set(r);
            results.add(f);
        }
        SignalCache cache = new SignalCache(new Batch(items), new Pending(), 3, results);
        assertEquals("c", cache.flushQueued().get());
        assertEquals(Arrays.asList("a", "c"), ran);
    }

    private static byte[] bytes(float... values) {
        ByteBuffer buffer = ByteBuffer.allocate(values.length * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (float v : values) {
            buffer.putFloat(v);
        }
        return buffer.array();
    }
}
