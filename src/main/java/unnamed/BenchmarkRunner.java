package unnamed;

import java.io.File;
import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class BenchmarkRunner {
    public static final LazyValue tokenizer = new LazyValue(new IndexedSupplier(2));

    public static Measurement runBenchmark(TranslationModel engine, IndexedSupplier warmups, IndexedSupplier engineName) {
        LazyValue cache = TranslationRequest.cache;
        TranslationRequest locale = LanguageLookup.find(((BenchmarkSample) tokenizer.getValue()).languageCode);
        if (locale == null) {
            locale = (TranslationRequest) TranslationRequest.fallback.getValue();
        }
        long nanoTime = System.nanoTime();
        TranslationResult g = engine.translator.translate(((BenchmarkSample) tokenizer.getValue()).sourceText, locale, null, null, new IndexedCallback(14), new IndexedListener(11));
        double nanoTime2 = (System.nanoTime() - nanoTime) / 1.0E9d;
        double d = g.firstTokenSeconds;
        double d2 = nanoTime2 - d;
        if (d2 < 0.001d) {
            d2 = 0.001d;
        }
        double d3 = g.outputTokens / d2;
        String text = g.text;

        int i = 14;
        int[] toCodePointArray = text.codePoints().filter(new CodePointPredicate(i)).toArray();
        toCodePointArray.getClass();
        int[] toCodePointArray2 = ((BenchmarkSample) tokenizer.getValue()).referenceText.codePoints().filter(new CodePointPredicate(i)).toArray();
        toCodePointArray2.getClass();
        // Character n-gram overlap for n = 1..6, combined into a recall-weighted F-score.
        double d4 = 0.0d;
        int i3 = 0;
        double d5 = 0.0d;
        for (int i4 = 1; i4 <= 6; i4++) {
            if (toCodePointArray.length >= i4 && toCodePointArray2.length >= i4) {
                HashMap<List<Integer>, Integer> countNgrams = countNgrams(toCodePointArray, i4);
                HashMap<List<Integer>, Integer> countNgrams2 = countNgrams(toCodePointArray2, i4);
                int i5 = 0;
                for (Map.Entry<List<Integer>, Integer> entry : countNgrams.entrySet()) {
                    List<Integer> key = entry.getKey();
                    int intValue = entry.getValue().intValue();
                    Integer num = countNgrams2.get(key);
                    i5 += Math.min(intValue, num != null ? num.intValue() : 0);
                }
                d4 += (double) i5 / ((toCodePointArray.length - i4) + 1);
                d5 += (double) i5 / ((toCodePointArray2.length - i4) + 1);
                i3++;
            }
        }
        double avraw;
        if (i3 != 0) {
            double precision = d4 / i3;
            double recall = d5 / i3;
            if (precision != 0.0d || recall != 0.0d) {
                avraw = 500.0d * precision * recall / (4.0d * precision + recall);
            } else {
                avraw = 0.0d;
            }
        } else {
            avraw = 0.0d;
        }
        int i11 = g.outputTokens;
        String currentModelName = (String) engineName.invoke();
        String instant = Instant.now().toString();
        instant.getClass();
        return new Measurement(d3, d, avraw, i11, "cpu", currentModelName, "3.6.0", instant);
    }

    public static List readMeasurements(File file) {
        Object fail;
        JSONArray optJSONArray;
        try {
            JSONObject jSONObject = new JSONObject(FileUtils.readText(file, CharsetConstants.DEFAULT));
            if ((optJSONArray = jSONObject.optJSONArray("measurements")) == null) {
                optJSONArray = new JSONArray();
            }
            JSONArray jSONArray = optJSONArray;
            IndexRange indices = MathUtils.until(0, jSONArray.length());
            ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(indices, 10));
            IndexIterator iterator = (IndexIterator) indices.iterator();
            while (iterator.hasNext) {
                JSONObject jSONObject2 = jSONArray.getJSONObject(iterator.nextInt());
                jSONObject2.getClass();
                fail = new Measurement(jSONObject2.optDouble("tokensPerSecond", 0.0d), jSONObject2.optDouble("firstTokenSeconds", 0.0d), jSONObject2.optDouble("", 0.0d), jSONObject2.optInt("outputTokens", 0), Objects.requireNonNull(jSONObject2.optString("engine")), Objects.requireNonNull(jSONObject2.optString("model")), Objects.requireNonNull(jSONObject2.optString("appVersion")), Objects.requireNonNull(jSONObject2.optString("")));

                arrayList.add(fail);
            }
            fail = arrayList;
        } catch (Throwable th) {
            fail = new FailureResult(th);
        }
        return (List) (fail instanceof FailureResult ? EmptyValues.LIST : fail);
    }

    public static HashMap countNgrams(int[] iArr, int i) {
        HashMap<List, Integer> ngramCounts = new HashMap();
        for (int i2 = 0; i2 <= iArr.length - i; i2++) {
            List ngram = ArrayHelper.toList(ArrayHelper.copyOfRange(i2, i2 + i, iArr));
            Integer intValue = (Integer) ngramCounts.get(ngram);
            ngramCounts.put(ngram, Integer.valueOf((intValue != null ? intValue.intValue() : 0) + 1));
        }
        return ngramCounts;
    }
}
