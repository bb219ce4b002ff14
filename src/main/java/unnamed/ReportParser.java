package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportParser {
    public static BoxHost shieldIconCache;
    public static AnalysisReport parse(byte[] bytes) throws JSONException {
        Charset charset = StandardCharsets.UTF_8;
        JSONObject jSONObject = new JSONObject(new String(bytes, charset));
        List jsonObjects = getJsonObjects("findings", jSONObject);
        ArrayList arrayList = new ArrayList();
        Iterator it = jsonObjects.iterator();
        while (it.hasNext()) {
            JSONObject findingObject = (JSONObject) it.next();
            String string = findingObject.getString("code");
            FindingCode.Companion.getClass();
            FindingCode code = CitationCatalog.optionNamed(string);
            Finding finding = code != null ? new Finding(code, findingObject.getInt("page"), (findingObject.has("blockId") && !findingObject.isNull("blockId")) ? findingObject.getString("blockId") : null, (findingObject.has("key") && !findingObject.isNull("key")) ? findingObject.getString("key") : null) : null;
            if (finding != null) {
                arrayList.add(finding);
            }
        }
        Iterable<JSONObject> blockObjects = getJsonObjects("blocks", jSONObject);
        ArrayList blocks = new ArrayList(wj0.d(blockObjects, 10));
        for (JSONObject blockObject : blockObjects) {
            Object blockType = DocumentHelper.TYPE_ONE;
            blockObject.getString("type");
            blockObject.getInt("page");
            blockObject.getDouble("confidence");
            parseAnomalies(blockObject);
            blocks.add(blockObject);
        }
        Iterable<JSONObject> pageObjects = getJsonObjects("pages", jSONObject);
        ArrayList pages = new ArrayList(wj0.d(pageObjects, 10));
        for (JSONObject pageObject : pageObjects) {
            pageObject.getInt("page");
            parseAnomalies(pageObject);
            pageObject.getDouble("score");
            pageObject.getBoolean("reflowable");
            pages.add(pageObject);
        }
        return new AnalysisReport(arrayList, blocks, pages);
    }

    public static final void parseAnomalies(JSONObject jSONObject) throws JSONException {
        JSONArray anomalies = jSONObject.optJSONArray("anomalies");
        if (anomalies != null) {
            fg2 range = IntRangeUtils.until(0, anomalies.length());
            ArrayList arrayList = new ArrayList();
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                String string = anomalies.getString(it.nextInt());
                FindingCode.Companion.getClass();
                FindingCode code = CitationCatalog.optionNamed(string);
                if (code != null) {
                    arrayList.add(code);
                }
            }
        }
    }

    public static final List getJsonObjects(String str, JSONObject jSONObject) throws JSONException {
        ArrayList arrayList;
        JSONArray array = jSONObject.optJSONArray(str);
        if (array != null) {
            fg2 range = IntRangeUtils.until(0, array.length());
            ArrayList objects = new ArrayList(wj0.d(range, 10));
            IndexIterator it = range.iterator();
            while (it.hasNext) {
                objects.add(array.getJSONObject(it.nextInt()));
            }
            arrayList = objects;
        } else {
            arrayList = null;
        }
        return arrayList == null ? se1.h : arrayList;
    }
    public static final BoxHost getShieldIcon() {
        BoxHost cached = shieldIconCache;
        if (cached != null) {
            return cached;
        }
        IconBuilder builder = new IconBuilder("Outlined.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = 0;
        FillBrush fill = new FillBrush(ConfigHolder.black);
        ListBuilder path = new ListBuilder(2);
        path.moveTo(12.0f, 2.0f);
        path.lineTo(4.0f, 5.0f);
        path.verticalLineToRelative(6.09f);
        path.curveToRelative(0.0f, 5.05f, 3.41f, 9.76f, 8.0f, 10.91f);
        path.curveToRelative(4.59f, -1.15f, 8.0f, -5.86f, 8.0f, -10.91f);
        path.verticalLineTo(5.0f);
        path.lineTo(12.0f, 2.0f);
        path.close();
        path.moveTo(18.0f, 11.09f);
        path.curveToRelative(0.0f, 4.0f, -2.55f, 7.7f, -6.0f, 8.83f);
        path.curveToRelative(-3.45f, -1.13f, -6.0f, -4.82f, -6.0f, -8.83f);
        path.verticalLineToRelative(-4.7f);
        path.lineToRelative(6.0f, -2.25f);
        path.lineToRelative(6.0f, 2.25f);
        path.verticalLineTo(11.09f);
        path.close();
        IconBuilder.addPath(builder, path.nodes, 0, fill, 14336);
        BoxHost icon = builder.build();
        shieldIconCache = icon;
        return icon;
    }
}
