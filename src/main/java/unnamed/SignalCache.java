/*
 * One class serving several roles, picked by kind and fixed by the constructor used: a Paint
 * wrapper (0), a table of count buckets (1), a size-capped signal list restored from a JSON file
 * (2), a QR code description (3), a best-embedding search (4), a batch flush (5) and a billing
 * error hook (6). payload, extra, listener and limit hold different objects in each role. Each
 * method casts them to the types its role stores, so it must only be called on an instance built
 * by the matching constructor, or the casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseIntArray;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.PriorityQueue;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import com.google.zxing.qrcode.decoder.Mode;
import com.google.zxing.qrcode.decoder.Version;
import com.google.zxing.qrcode.encoder.ByteMatrix;

public final class SignalCache implements SignalSink, SignalFlusher {
    public static HandlerThread handlerThread;
    public static Handler handler;
    public final int kind;
    public Object payload;
    public Object extra;
    public Object listener;
    /**
     * Its meaning follows kind: the signal cap, the embedding dimension, the future count, the QR
     * mask pattern or the last blend mode.
     */
    public int limit;

    public static void incrementBucket(SparseIntArray bucket, long value) {
        if ((bucket != null)) {
            // Rounds to the nearest million before bucketing: 1,499,999 maps to key 1 and
            // 1,500,000 to key 2. SparseIntArray.get gives 0 for a missing key, so the first hit
            // stores 1.
            int key = (int) (((value + 500000L) / 1000000L));
            // Negative values and a null bucket are skipped, so an unfilled slot of the kind-1
            // array is ignored.
            if ((value < 0L)) {
                return;
            }
            bucket.put(key, (bucket.get(key) + 1));
        }
    }

    @Override
    public final List empty() {
        List list;
        synchronized ((this)) {
            // The copy and the swap to a fresh list happen in one locked step, so no signal added
            // meanwhile is lost or returned twice, and the caller owns the snapshot; listeners are
            // notified after the lock is released.
            list = CollectionJoiner.toList((List) payload);
            ((SignalCache) this).payload = new ArrayList();
        }
        ((Channel) listener).trySend(Unit.INSTANCE);
        return list;
    }

    @Override
    public final void addSignal(Signal signal) {
        synchronized ((this)) {
            // Trims from the front so the oldest go first and, after the add, size equals limit:
            // at limit 10000 and size 10000, one signal is dropped.
            if ((((List) payload).size() >= limit)) {
                int headroom = ((((List) payload).size() - limit) + 1);
                for (int i = 0; i < headroom; i = (i + 1)) {
                    ((List) payload).remove(0);
                }
            }
            ((List) payload).add(signal);
        }
        ((Channel) listener).trySend(Unit.INSTANCE);
    }

    @Override
    public final void addSignals(List newSignals) {
        // An empty batch returns without locking or notifying listeners.
        if ((newSignals.isEmpty())) {
            return;
        }
        synchronized ((this)) {
            ((List) payload).addAll(newSignals);
            // Adds first, then drops the overflow from the front: at limit 10000, size 9990 plus
            // 20 new signals gives 10010 and removes the 10 oldest.
            if ((((List) payload).size() > limit)) {
                int headroom = (((List) payload).size() - limit);
                for (int i = 0; i < headroom; i = (i + 1)) {
                    ((List) payload).remove(0);
                }
            }
        }
        ((Channel) listener).trySend(Unit.INSTANCE);
    }

    @Override
    public final AsyncResult flushQueued() {
        Batch batch = ((Batch) ((SignalCache) this).payload);
        Pending pending = ((Pending) ((SignalCache) this).extra);
        // For kind 5, limit is the number of futures to check, and futures[i] lines up with
        // batch.items[i].
        int sent = ((int) ((SignalCache) this).limit);
        ArrayList items = ((ArrayList) ((SignalCache) this).listener);
        AsyncResult state = Futures.immediate(pending);
        for (int i = 0; i < sent; i = (i + 1)) {
            // Each future is awaited in turn on the calling thread, so this blocks until every
            // checked future has finished.
            Boolean r = ((Boolean) Futures.await(((Future) items.get(i))));
            // Only items whose future gave true get an action, each chained onto the previous
            // state on the direct executor, starting from an already completed result for pending.
            if ((r)) {
                BatchItem item = ((BatchItem) ((List) (batch).items).get(i));
                BatchItemAction action = new BatchItemAction(0, item);
                int flags = Streams.DEFAULT_MODE;
                Scheduler schedular = ThreadPools.get();
                state = Futures.chain(state, new TracedFunction(schedular, action, 3), DirectExecutor.INSTANCE);
            }
        }
        return state;
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 3:
                StringBuilder sb = new StringBuilder(200);
                sb.append("<<\n mode: ");
                sb.append((Mode) ((SignalCache) this).payload);
                sb.append("\n ecLevel: ");
                // The error-correction level is printed as a fixed M rather than read from a
                // field.
                sb.append("M");
                sb.append("\n version: ");
                sb.append((Version) ((SignalCache) this).extra);
                sb.append("\n maskPattern: ");
                sb.append((int) ((SignalCache) this).limit);
                if ((listener == null)) {
                    sb.append("\n matrix: null\n");
                } else {
                    sb.append("\n matrix:\n");
                    sb.append((ByteMatrix) listener);
                }
                sb.append(">>\n");
                return sb.toString();
            default:
                // Other kinds fall back to Object.toString.
                return super.toString();
        }
    }

    public final long getColor() {
        Paint paint = (Paint) ((SignalCache) this).payload;
        // From API 29 the color comes through ColorApi; older versions convert the Paint's ARGB
        // int with ColorUtils.fromArgb.
        if ((Build.VERSION.SDK_INT >= 29)) {
            return ColorApi.INSTANCE.getColor(paint);
        }
        return ColorUtils.fromArgb(paint.getColor());
    }

    /**
     * Alpha 0..1 becomes 0..255 through rint, which rounds halves to even: 0.5 gives 127.5 and
     * then 128.
     */
    public final void setAlpha2(float alpha) {
        ((Paint) payload).setAlpha((int) (float) Math.rint(alpha * 255.0f));
    }

    public final void setBlendMode(int mode) {
        // limit caches the last mode, starting at 3 from the Paint constructor, so a repeated
        // mode, including a first call with 3, changes nothing.
        if ((limit == mode)) {
            return;
        }
        limit = mode;
        Object paint = payload;
        // API 29 and later set the mode through ColorApi; older versions map it to a PorterDuff
        // mode and install an xfermode.
        if ((Build.VERSION.SDK_INT >= 29)) {
            ((ColorApi) ColorApi.INSTANCE).setBlendMode(((Paint) paint), mode);
            return;
        }
        ((Paint) paint).setXfermode(new PorterDuffXfermode(BlendModeMapper.toPorterDuff(mode)));
    }

    public final void setColor(long color) {
        Object paint = payload;
        // Same API 29 split as getColor, converting to an ARGB int on older versions.
        if ((Build.VERSION.SDK_INT >= 29)) {
            ((ColorApi) ColorApi.INSTANCE).setColor(((Paint) paint), color);
            return;
        }
        ((Paint) paint).setColor(ColorUtils.toArgb(color));
    }

    public final void setColorFilter2(ColorFilterHolder value) {
        // listener keeps the holder so the filter can be read back; a null holder clears the
        // Paint's filter.
        listener = value;
        Paint paint = ((Paint) payload);
        ColorFilterHolder other = ((ColorFilterHolder) ((SignalCache) this).listener);
        paint.setColorFilter(((other != null) ? other.colorFilter : null));
    }

    /**
     * Any nonzero value turns bitmap filtering on.
     */
    public final void setFilterBitmap2(int value) {
        ((Paint) payload).setFilterBitmap(!(value == 0));
    }

    public final void setShader2(Shader value) {
        // A null shader clears the Paint's shader.
        extra = value;
        ((Paint) payload).setShader(((Shader) ((SignalCache) this).extra));
    }

    /**
     * 0 means BUTT, 1 ROUND and 2 SQUARE, and any other value falls back to BUTT;
     * getStrokeCapValue maps back the same way.
     */
    public final void setStrokeCap2(int value) {
        ((Paint) payload).setStrokeCap(((value == 2) ? Paint.Cap.SQUARE : (value == 1) ? Paint.Cap.ROUND : (value == 0) ? Paint.Cap.BUTT : Paint.Cap.BUTT));
    }

    /**
     * 0 means MITER, 1 ROUND and 2 BEVEL, and any other value falls back to MITER.
     */
    public final void setStrokeJoin2(int value) {
        ((Paint) payload).setStrokeJoin(((value == 0) ? Paint.Join.MITER : (value == 2) ? Paint.Join.BEVEL : (value == 1) ? Paint.Join.ROUND : Paint.Join.MITER));
    }

    public final void setStrokeWidth2(float value) {
        ((Paint) payload).setStrokeWidth(value);
    }

    /**
     * Only 1 selects STROKE; every other value gives FILL, so FILL_AND_STROKE is never set here.
     */
    public final void setStyle2(int value) {
        ((Paint) payload).setStyle(((value == 1) ? Paint.Style.STROKE : Paint.Style.FILL));
    }

    public final int getStrokeCapValue() {
        Paint.Cap cap;
        cap = (((Paint) ((SignalCache) this).payload).getStrokeCap());
        // A null cap and BUTT both read as 0.
        if (cap == null) {
            return 0;
        }
        Paint.Cap cap2 = cap;
        switch (cap2) {
            case ROUND:
                return 1;
            case SQUARE:
                return 2;
        }
        return 0;
    }

    public final int getStrokeJoinValue() {
        Paint.Join join;
        join = (((Paint) ((SignalCache) this).payload).getStrokeJoin());
        // A null join and MITER both read as 0.
        if (join == null) {
            return 0;
        }
        Paint.Join join2 = join;
        switch (join2) {
            case BEVEL:
                return 2;
            case ROUND:
                return 1;
        }
        return 0;
    }

    public final void findBestMatch(long timestamp, byte[] embeddingBytes) {
        ArrayList embeddings = ((ArrayList) ((SignalCache) this).payload);
        float[] queryBuffer = ((float[]) ((SignalCache) this).extra);
        PriorityQueue top = ((PriorityQueue) ((SignalCache) this).listener);
        // For kind 4, limit holds the embedding dimension, extra a reusable query buffer and
        // listener the kept matches.
        int dim = (int) ((SignalCache) this).limit;
        // Input is ignored unless it holds exactly dim little-endian floats at four bytes each:
        // with dim 3, only 12-byte arrays count. dim is 0 when the embedding list was empty, which
        // skips the search.
        if (((dim != 0) && (embeddingBytes.length == (dim * 4)))) {
            ByteBuffer.wrap(embeddingBytes).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(queryBuffer);
            int size = embeddings.size();
            float bestScore = -1.0f;
            int bestIndex = 0;
            for (int i = 0; i < size; i = (i + 1)) {
                float[] storedVector = ((float[]) embeddings.get(i));
                float similarityScore = 0.0f;
                // Plain dot product over the first dim entries; each stored vector must hold at
                // least dim values.
                for (int j = 0; j < dim; j = (j + 1)) {
                    similarityScore += storedVector[j] * queryBuffer[j];
                }
                // The strict comparison keeps the earliest index on ties.
                if ((similarityScore > bestScore)) {
                    bestScore = similarityScore;
                    bestIndex = i;
                }
            }
            if ((bestScore < 0.5f)) {
                return;
            }
            // The queue holds at most 96 matches; once it is full, a new match replaces the head
            // picked by RankComparator only when its score beats the head's score.
            if ((top.size() < 96)) {
                top.add(new ScoredMatch(bestScore, bestIndex, timestamp));
                return;
            }
            if ((bestScore > ((ScoredMatch) top.peek()).score)) {
                top.poll();
                top.add(new ScoredMatch(bestScore, bestIndex, timestamp));
            }
        }
    }

    /**
     * Kind 3 starts with every shared field null or zero; toString prints whatever they hold.
     */
    public SignalCache() {
        this.kind = 3;
    }

    public SignalCache(final ArrayList embeddings) {
        this.kind = 4;
        ((SignalCache) this).payload = embeddings;
        // The dimension comes from the first embedding, or 0 when there is none, and it sizes the
        // query buffer.
        float[] firstVec = ((float[]) (CollectionJoiner.first(embeddings)));
        int autoDim = ((firstVec != null) ? firstVec.length : 0);
        ((SignalCache) this).limit = ((int) autoDim);
        ((SignalCache) this).extra = new float[autoDim];
        ((SignalCache) this).listener = new PriorityQueue(97, new RankComparator(3));
    }

    public SignalCache(final File dbFile, final CacheLogger logger) {
        this.kind = 2;
        SchedulerDispatcher defaultScheduler = DispatcherDefaults.scheduler;
        // A dispatcher with parallelism 1 keeps the collector's work on one worker at a time.
        CoroutineDispatcher writerDispatcher = DefaultDispatcher.INSTANCE.limitedParallelism(1, null);
        ArrayList cache = new ArrayList();
        ((SignalCache) this).limit = 10000;
        ((SignalCache) this).payload = cache;
        CoroutineScope scope = CoroutineScopes.create(ContextUtils.plusElement(JobFactory.supervisor(), writerDispatcher));
        ((SignalCache) this).listener = Channels.create(-1, 6, null);
        // The collector is started before any file handling, so it exists even when the folder
        // check returns early.
        CoroutineBuilders.launch(scope, null, null, new SignalCollector(this, null, 27), 3);
        // When dbFile is not a directory, extra stays null, no notification is sent and the cache
        // starts empty.
        if (!dbFile.isDirectory()) {
            logger.warn("Expected a folder but received a file instead.");
            return;
        }
        // extra gets this file only after loading, and a final trySend then notifies the
        // collector.
        File file = new File(dbFile, "telemetrydeck.json");
        logger.info("Using signal cache at " + file.getAbsolutePath() + ".");
        if (file.exists()) {
            logger.info("Detected existing signal cache, attempting to parse...");
            // The file is read outside the try, so a read error escapes the constructor, while a
            // parse error only logs a warning and leaves the cache empty.
            String raw = FileUtils.readText(file, CharsetConstants.UTF_8);
            try {
                JsonKindConfig config = JsonKindConfig.INSTANCE;
                DecodeRequest request = new DecodeRequest(Signal.Companion.serializer(), 0);
                List signals = (List) config.decode((DecodeRequest) request, raw);
                // The restored list is cut to its newest 10000 before it is added.
                if ((signals.size() > 10000)) {
                    logger.info("Restored cache exceeds cacheLimit (" + 10000 + "), dropping " + (signals.size() - 10000) + " oldest signals");
                    signals = signals.subList((signals.size() - 10000), signals.size());
                }
                logger.info("Restoring " + signals.size() + " signals from cache.");
                ((List) ((SignalCache) this).payload).addAll(signals);
            } catch (Exception exception) {
                logger.warn("Failed to parse signal cache.");
            }
        }
        ((SignalCache) this).extra = file;
        ((Channel) ((SignalCache) this).listener).trySend(Unit.INSTANCE);
    }

    public SignalCache(final Batch batch, final Pending pending, final int count, final ArrayList futures) {
        this.kind = 5;
        ((SignalCache) this).payload = batch;
        ((SignalCache) this).extra = pending;
        ((SignalCache) this).limit = count;
        ((SignalCache) this).listener = futures;
    }

    /**
     * Kind 6 keeps the billing session in listener and the runnable in extra for
     * handleBillingError.
     */
    public SignalCache(final BillingSession gCore, final int sharedList, final Callback function1, final Runnable function0) {
        this.kind = 6;
        ((SignalCache) this).limit = sharedList;
        ((SignalCache) this).payload = function1;
        ((SignalCache) this).extra = function0;
        ((SignalCache) this).listener = gCore;
    }

    public SignalCache(final int maxKeys) {
        this.kind = 1;
        // The nine bucket slots start as null, and incrementBucket skips null ones.
        SparseIntArray[] groups = new SparseIntArray[9];
        ((SignalCache) this).payload = groups;
        ((SignalCache) this).extra = new ArrayList();
        ((SignalCache) this).listener = new StateObserver(this);
        ((SignalCache) this).limit = maxKeys;
    }

    public SignalCache(Paint paint) {
        this.kind = 0;
        ((SignalCache) this).payload = paint;
        ((SignalCache) this).limit = 3;
    }

    public final void handleBillingError(final Throwable throwable) {
        boolean timedOut = throwable instanceof TimeoutException;
        BillingSession permissionChecker = ((BillingSession) ((SignalCache) this).listener);
        // Timeouts and other errors report different codes to the session and log different
        // messages; in both cases the runnable in extra runs afterwards.
        if (timedOut) {
            permissionChecker.report(102, 28, BillingStatus.UNKNOWN);
            Logger.error("BillingClientTesting", throwable, "Asynchronous call to Billing Override Service timed out.");
        } else {
            permissionChecker.report(95, 28, BillingStatus.UNKNOWN);
            Logger.error("BillingClientTesting", throwable, "An error occurred while retrieving billing override.");
        }
        (((Runnable) ((SignalCache) this).extra)).run();
    }
}
