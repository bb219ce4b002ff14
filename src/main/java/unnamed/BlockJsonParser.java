/*
 * Turns layout JSON into BlockLayouts: each block becomes a BlockLayout with one LineQuad per
 * quad, and extra per-line data is read from a lineMap array matched to the quads by position. It
 * also builds Compose animation specs in which a bitmask picks which arguments take their
 * defaults. The parser throws JSONException on a malformed document or on a required key that is
 * missing.
 */
package unnamed;

import android.graphics.RectF;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.SnapSpec;
import androidx.compose.animation.core.SpringSpec;
import androidx.compose.animation.core.TweenSpec;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BlockJsonParser {
    /**
     * Parses {"blocks": [{"id", "kind", "text", "captionBlockId", "quads", "lineMap"}]}.
     * Blocks without quads are skipped.
     */
    public static BlockLayouts parseBlocks(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONArray blocksArray = root.optJSONArray("blocks");
        // No "blocks" array yields an empty result rather than an error.
        if (blocksArray == null) return new BlockLayouts(EmptyValues.EMPTY_LIST);

        ArrayList result = new ArrayList(blocksArray.length());
        int i = 0;
        for (int count = blocksArray.length(); i < count; i++) {
            JSONObject blockJson = blocksArray.getJSONObject(i);
            JSONArray quadsArray = blockJson.optJSONArray("quads");
            if (quadsArray == null) {
            } else {
                JSONArray lineMapArray = blockJson.optJSONArray("lineMap");
                // Iterates 0 to quads length minus 1; the same index j selects the matching
                // lineMap entry.
                hg2 indices = IntRangeUtils.range(0, quadsArray.length());
                ArrayList rects = new ArrayList(CollectionUtils.sizeOrDefault(indices, 10));
                Iterator it2 = indices.iterator();
                while (((IndexIterator) it2).hasNext) {
                    int j = ((IndexIterator) it2).nextInt();
                    JSONObject quadJson = quadsArray.getJSONObject(j);
                    JSONObject topLeft = quadJson.getJSONObject("top_left");
                    JSONObject bottomRight = quadJson.getJSONObject("bottom_right");
                    float x0 = (float) topLeft.getDouble("x");
                    float y0 = (float) topLeft.getDouble("y");
                    float x1 = (float) bottomRight.getDouble("x");
                    float y1 = (float) bottomRight.getDouble("y");

                    JSONObject lineMapEntry = lineMapArray != null ? lineMapArray.optJSONObject(j) : null;
                    // Takes the lineMap pageIndex when present, otherwise the quad's "page" minus
                    // one, so page 1 becomes index 0.
                    int pageIndex = lineMapEntry != null && lineMapEntry.has("pageIndex")
                            ? lineMapEntry.getInt("pageIndex")
                            : quadJson.getInt("page") - 1;

                    // Normalises corners in either order: top_left (10,30) with bottom_right
                    // (5,20) gives the rect (5,20,10,30).
                    RectF rect = new RectF(
                            Math.min(x0, x1),
                            Math.min(y0, y1),
                            Math.max(x0, x1),
                            Math.max(y0, y1)
                    );

                    Integer utf16Length = null;
                    if (lineMapEntry != null) {
                        // utf16Length stays null unless the lineMap entry holds that key; fontSize
                        // below follows the same rule.
                        JSONObject metricsEntry = lineMapEntry.has("utf16Length") ? lineMapEntry : null;
                        if (metricsEntry != null) {
                            utf16Length = metricsEntry.getInt("utf16Length");
                        }
                    }

                    Float fontSize = null;
                    if (lineMapEntry != null) {
                        JSONObject fontEntry = lineMapEntry.has("fontSize") ? lineMapEntry : null;
                        if (fontEntry != null) {
                            fontSize = (float) fontEntry.getDouble("fontSize");
                        }
                    }

                    rects.add(new LineQuad(pageIndex, rect, utf16Length, fontSize));
                }

                // "id" is required and throws if absent; "kind" and "text" default to empty, so a
                // missing text gives length 0.
                String blockId = blockJson.getString("id");
                String type = blockJson.optString("kind");
                int textLength = blockJson.optString("text").length();
                String captionBlockId = blockJson.optString("captionBlockId");
                // optString returns "" for a missing caption, which is turned into null here.
                if (captionBlockId.length() <= 0) captionBlockId = null;

                result.add(new BlockLayout(textLength, blockId, type, captionBlockId, rects));
            }
        }
        return new BlockLayouts(result);
    }

    public static SnapSpec createWithDefaults() {
        // Snap with no delay.
        return new SnapSpec(0);
    }

    // Set bits of defaults replace the matching argument with its default value.
    public static SpringSpec createWithDefaults(float dampingRatio, float stiffness, Object visibilityThreshold, int defaults) {
        // With defaults = 3, damping is 1.0 and stiffness 1500, while the passed threshold is
        // kept; bit 4 would clear it to null.
        if ((defaults & 1) != 0) {
            dampingRatio = 1.0f;
        }
        if ((defaults & 2) != 0) {
            stiffness = 1500.0f;
        }
        if ((defaults & 4) != 0) {
            visibilityThreshold = null;
        }
        return new SpringSpec(dampingRatio, stiffness, visibilityThreshold);
    }

    // Set bits of defaults replace the matching argument with its default value.
    public static TweenSpec createWithDefaults(int durationMillis, Easing easing, int defaults) {
        if ((defaults & 1) != 0) {
            durationMillis = 300;
        }
        // Bit 4, not bit 2, selects the easing; defaults = 5 gives 300 ms with FastOutSlowInEasing.
        if ((defaults & 4) != 0) {
            easing = EasingKt.getFastOutSlowInEasing();
        }
        // The delay is always 0 here.
        return new TweenSpec(durationMillis, 0, easing);
    }
}
