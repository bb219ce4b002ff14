package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReportParser {
    public static x92 shieldIconCache;
    public static AnalysisReport parse(byte[] bytes) throws JSONException {
        Charset charset = fb0.a;
        JSONObject jSONObject = new JSONObject(new String(bytes, charset));
        List jsonObjects = getJsonObjects("findings", jSONObject);
        ArrayList arrayList = new ArrayList();
        Iterator it = jsonObjects.iterator();
        while (it.hasNext()) {
            JSONObject findingObject = (JSONObject) it.next();
            String string = findingObject.getString("code");
            FindingCode.Companion.getClass();
            FindingCode code = CitationCatalog.findEnumByName(string);
            Finding finding = code != null ? new Finding(code, findingObject.getInt("page"), (findingObject.has("blockId") && !findingObject.isNull("blockId")) ? findingObject.getString("blockId") : null, (findingObject.has("key") && !findingObject.isNull("key")) ? findingObject.getString("key") : null) : null;
            if (finding != null) {
                arrayList.add(finding);
            }
        }
        Iterable<JSONObject> blockObjects = getJsonObjects("blocks", jSONObject);
        ArrayList blocks = new ArrayList(wj0.d(blockObjects, 10));
        for (JSONObject blockObject : blockObjects) {
            Object blockType = DocumentHelper.TYPE_ONE;
            blockObject.getString("");
            blockObject.getInt("page");
            blockObject.getDouble("confidence");
            parseAnomalies(blockObject);
            blocks.add(new DocumentHelper(26));
        }
        Iterable<JSONObject> pageObjects = getJsonObjects("pages", jSONObject);
        ArrayList pages = new ArrayList(wj0.d(pageObjects, 10));
        for (JSONObject pageObject : pageObjects) {
            Object pageDefault = ReadingModeExporter.DEFAULT;
            pageObject.getInt("page");
            parseAnomalies(pageObject);
            pageObject.getDouble("score");
            pageObject.getBoolean("reflowable");
            pages.add(new ReadingModeExporter(26));
        }
        return new AnalysisReport(arrayList, blocks, pages);
    }

    public static final void parseAnomalies(JSONObject jSONObject) throws JSONException {
        JSONArray anomalies = jSONObject.optJSONArray("anomalies");
        if (anomalies != null) {
            fg2 range = xy9.i(0, anomalies.length());
            ArrayList arrayList = new ArrayList();
            gg2 it = (gg2) range.iterator();
            while (it.j) {
                String string = anomalies.getString(it.nextInt());
                FindingCode.Companion.getClass();
                FindingCode code = CitationCatalog.findEnumByName(string);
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
            fg2 range = xy9.i(0, array.length());
            ArrayList objects = new ArrayList(wj0.d(range, 10));
            gg2 it = (gg2) range.iterator();
            while (it.j) {
                objects.add(array.getJSONObject(it.nextInt()));
            }
            arrayList = objects;
        } else {
            arrayList = null;
        }
        return arrayList == null ? se1.h : arrayList;
    }
    public static final x92 getShieldIcon() {
        x92 cached = shieldIconCache;
        if (cached != null) {
            return cached;
        }
        w92 builder = new w92("Outlined.Shield", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int i = dc7.a;
        hb6 fill = new hb6(zj0.b);
        mg0 path = new mg0(2);
        path.l(12.0f, 2.0f);
        path.j(4.0f, 5.0f);
        path.q(6.09f);
        path.e(0.0f, 5.05f, 3.41f, 9.76f, 8.0f, 10.91f);
        path.e(4.59f, -1.15f, 8.0f, -5.86f, 8.0f, -10.91f);
        path.p(5.0f);
        path.j(12.0f, 2.0f);
        path.c();
        path.l(18.0f, 11.09f);
        path.e(0.0f, 4.0f, -2.55f, 7.7f, -6.0f, 8.83f);
        path.e(-3.45f, -1.13f, -6.0f, -4.82f, -6.0f, -8.83f);
        path.q(-4.7f);
        path.k(6.0f, -2.25f);
        path.k(6.0f, 2.25f);
        path.p(11.09f);
        path.c();
        w92.b(builder, path.h, 0, fill, 14336);
        x92 icon = builder.c();
        shieldIconCache = icon;
        return icon;
    }
}
