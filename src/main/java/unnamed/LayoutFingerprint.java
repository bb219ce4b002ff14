package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A short description of a PDF's layout, for telling apart the programs and templates papers come
 * from: producer, creator, fonts, page size and layout measures, and a signature hash.
 */
public final class LayoutFingerprint {
    /** The reading AST's kind of body text blocks, whose lines give the columns and body size. */
    public static final String BODY_KIND = "paragraph";
    /** The form of a block kind name in the reading AST. */
    public static final RegexPattern blockPattern = new RegexPattern("[A-Za-z]+");

    /** The PDF's producer, or null. */
    public final String producer;
    /** The PDF's creator, or null. */
    public final String creator;
    /** The most used font tags, most used first. */
    public final List<String> fonts;
    /** Page width in points. */
    public final int pageWidth;
    /** Page height in points. */
    public final int pageHeight;
    /** The page-count bucket, such as "1-5" or "21+". */
    public final String pages;
    /** 1 or 2 text columns. */
    public final int columns;
    /** The body text's font size, 0 when unknown. */
    public final double bodySize;
    /** The usual gap below the text, in percent of the page height. */
    public final int textBottom;
    /** The usual gap above the text, in percent of the page height. */
    public final int textTop;
    /** The version of the layout estimator that measured it. */
    public final int estimator;
    /** The app version that made it. */
    public final String appVersion;
    /** Counts of unusual layout items by kind. */
    public final Map<String, Integer> anomalies;
    /** The signature hash of producer, fonts and page size. */
    public final String signature;

    public LayoutFingerprint(String producer, String creator, List<String> fonts, int pageWidth, int pageHeight,
            String pages, int columns, double bodySize, int textBottom, int textTop, int estimator,
            String appVersion, Map<String, Integer> anomalies, String signature) {
        this.producer = producer;
        this.creator = creator;
        this.fonts = fonts;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.pages = pages;
        this.columns = columns;
        this.bodySize = bodySize;
        this.textBottom = textBottom;
        this.textTop = textTop;
        this.estimator = estimator;
        this.appVersion = appVersion;
        this.anomalies = anomalies;
        this.signature = signature;
    }

    /** The signature, which changes whenever what it is made from changes. */
    public String hash() {
        return this.signature;
    }

    /** Every field as one JSON object; a null producer or creator is left out. */
    public String toJson() {
        try {
            JSONObject anomalyCounts = new JSONObject();
            for (Map.Entry<String, Integer> entry : this.anomalies.entrySet()) {
                anomalyCounts.put(entry.getKey(), entry.getValue());
            }
            return new JSONObject()
                    .putOpt("producer", this.producer)
                    .putOpt("creator", this.creator)
                    .put("fonts", new JSONArray(this.fonts))
                    .put("pageWidth", this.pageWidth)
                    .put("pageHeight", this.pageHeight)
                    .put("pages", this.pages)
                    .put("columns", this.columns)
                    .put("bodySize", this.bodySize)
                    .put("textBottom", this.textBottom)
                    .put("textTop", this.textTop)
                    .put("estimator", this.estimator)
                    .put("appVersion", this.appVersion)
                    .put("anomalies", anomalyCounts)
                    .put("signature", this.signature)
                    .toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
