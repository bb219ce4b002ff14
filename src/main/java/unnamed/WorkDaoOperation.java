package unnamed;

import androidx.arch.core.util.Function;
import androidx.work.impl.WorkDatabase;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

// Single-argument callback whose behaviour is picked by kind; value is the captured string.
public final class WorkDaoOperation implements pv1 {
    public final int kind;
    public final String value;

    public WorkDaoOperation(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // unnamed.pv1
    public final Object invoke(Object p0) {
        try {
            switch (this.kind) {
                case 0:
                    oy5 SQL = (oy5) p0;
                    my5.e(SQL, this.value);
                    return ca7.a;
                case 1:
                    oy5 SQL2 = (oy5) p0;
                    my5.h(SQL2, 1);
                    SQL2.a(ly5.d, this.value);
                    return ca7.a;
                case 2:
                    oy5 SQL3 = (oy5) p0;
                    my5.e(SQL3, this.value);
                    return ca7.a;
                case 3:
                    oy5 SQL4 = (oy5) p0;
                    my5.e(SQL4, this.value);
                    return ca7.a;
                case 4:
                    String it = (String) p0;
                    if (it.length() <= 2) {
                        Character first = af6.D(it);
                        if (first != null && Character.isUpperCase(first.charValue())) {
                            it = FormatUtils.concat(it, this.value);
                        }
                    }
                    return it;
                case 5:
                    oy5 SQL5 = (oy5) p0;
                    my5.e(SQL5, this.value);
                    return ca7.a;
                case 6:
                    oy5 SQL6 = (oy5) p0;
                    SQL6.a(ly5.d, this.value);
                    return ca7.a;
                case 7:
                    dp5 useReaderConnection = (dp5) p0;
                    lp5 statement = useReaderConnection.D0("SELECT COUNT(*)>0 FROM dependency WHERE prerequisite_id=?");
                    try {
                        statement.M(1, this.value);
                        boolean z = false;
                        if (statement.z0() && ((int) statement.getLong(0)) != 0) {
                            z = true;
                        }
                        return Boolean.valueOf(z);
                    } finally {
                        statement.close();
                    }
                case 8:
                    dp5 useReaderConnection2 = (dp5) p0;
                    lp5 idsStatement = useReaderConnection2.D0("SELECT work_spec_id FROM dependency WHERE prerequisite_id=?");
                    try {
                        idsStatement.M(1, this.value);
                        List<String> list = new ArrayList();
                        while (idsStatement.z0()) {
                            list.add(idsStatement.c0(0));
                        }
                        return list;
                    } finally {
                        idsStatement.close();
                    }
                case 9:
                    dp5 useReaderConnection3 = (dp5) p0;
                    lp5 blockedStatement = useReaderConnection3.D0("SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)");
                    try {
                        blockedStatement.M(1, this.value);
                        boolean z2 = false;
                        if (blockedStatement.z0() && ((int) blockedStatement.getLong(0)) != 0) {
                            z2 = true;
                        }
                        return Boolean.valueOf(z2);
                    } finally {
                        blockedStatement.close();
                    }
                case 10:
                    String input = (String) p0;
                    StringBuilder sb = new StringBuilder(input.length() + 16);
                    for (int i = 0; i < input.length(); i++) {
                        char c = input.charAt(i);
                        if (c == '\t' || c >= ' ') {
                            if (c != '<') {
                                if (c != '>') {
                                    if (c != '&') {
                                        if (c != '\"') {
                                            sb.append(c);
                                        } else {
                                            sb.append("&quot;");
                                        }
                                    } else {
                                        sb.append("");
                                    }
                                } else {
                                    sb.append("");
                                }
                            } else {
                                sb.append("");
                            }
                        }
                    }
                    String sb2 = sb.toString();
                    return FormatUtils.concatAll("", this.value, "<w:t xml:space=\"preserve\">", sb2, "");
                case 11:
                    oy5 SQL7 = (oy5) p0;
                    my5.e(SQL7, this.value);
                    return ca7.a;
                case 12:
                    oy5 SQL8 = (oy5) p0;
                    my5.e(SQL8, this.value);
                    my5.j(SQL8, 5);
                    return ca7.a;
                case 13:
                    oy5 SQL9 = (oy5) p0;
                    my5.e(SQL9, this.value);
                    my5.j(SQL9, 5);
                    return ca7.a;
                case 14:
                    InkSyncState SyncStateData = (InkSyncState) p0;
                    return InkSyncState.copyWith(SyncStateData, this.value, false, null, false, 12);
                case 15:
                    // Merges the stored page state with the JSON snapshot and saves it only when it changed.
                    String jsonString = (String) p0;
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(jsonString);
                    } catch (Throwable e) {
                        jsonObject = null;
                    }
                    if (jsonObject == null) {
                        return ca7.a;
                    }
                    PageStateRow current = PageStateStore.load(this.value);
                    JSONArray jsonArray = jsonObject.optJSONArray("visitedPages");
                    if (jsonArray == null) {
                        jsonArray = new JSONArray();
                    }
                    int i2 = jsonObject.optInt("pageCount", 0);
                    fg2 pageRange = IntRangeUtils.until(0, jsonArray.length());
                    ArrayList list2 = new ArrayList(wj0.d(pageRange, 10));
                    Iterator it2 = pageRange.iterator();
                    while (((gg2) it2).j) {
                        list2.add(Integer.valueOf(jsonArray.getInt(((gg2) it2).nextInt())));
                    }
                    Set visitedPages = vj0.y0(list2);
                    boolean andResolveFindings = current.pushed;
                    String optString = jsonObject.optString("lastOpenedAt");
                    Long l = DragAnchorUtils.parseInstantMillis(optString.length() == 0 ? null : optString);
                    long savedLastOpenedAt = l != null ? l.longValue() : 0L;
                    Integer lastPageIndex = jsonObject.has("lastPageIndex") ? Integer.valueOf(jsonObject.getInt("lastPageIndex")) : null;
                    String optString2 = jsonObject.optString("markedReadAt");
                    Long parseInstantMillis = DragAnchorUtils.parseInstantMillis(optString2.length() == 0 ? null : optString2);
                    String optString3 = jsonObject.optString("resetAt");
                    Long parseInstantMillis2 = DragAnchorUtils.parseInstantMillis(optString3.length() == 0 ? null : optString3);
                    String optString4 = jsonObject.optString("updatedAt");
                    Long instantMillis = DragAnchorUtils.parseInstantMillis(optString4.length() != 0 ? optString4 : null);
                    long lastUpdated = instantMillis != null ? instantMillis.longValue() : current.updatedAt;
                    PageStateRow pageStateRow = new PageStateRow(i2, visitedPages, andResolveFindings, savedLastOpenedAt, lastPageIndex, parseInstantMillis, parseInstantMillis2, lastUpdated);
                    if (!pageStateRow.equals(current)) {
                        PageStateStore.save(this.value, pageStateRow);
                    }
                    return ca7.a;
                case 16:
                    InkSyncState SyncStateData2 = (InkSyncState) p0;
                    return InkSyncState.copyWith(SyncStateData2, null, false, this.value, false, 23);
                case 17:
                    String str = (String) p0;
                    return this.value + str;
                case 18:
                    oy5 SQL10 = (oy5) p0;
                    SQL10.a(ly5.d, this.value);
                    SQL10.a(ly5.u, Float.valueOf(0.0f));
                    return ca7.a;
                case 19:
                    oy5 SQL11 = (oy5) p0;
                    my5.e(SQL11, this.value);
                    return ca7.a;
                case 20:
                    dp5 useReaderConnection4 = (dp5) p0;
                    lp5 preferenceStatement = useReaderConnection4.D0("SELECT long_value FROM Preference where `key`=?");
                    try {
                        preferenceStatement.M(1, this.value);
                        return preferenceStatement.z0() && !preferenceStatement.isNull(0) ? Long.valueOf(preferenceStatement.getLong(0)) : null;
                    } finally {
                        preferenceStatement.close();
                    }
                case 21:
                    oy5 SQL12 = (oy5) p0;
                    my5.e(SQL12, this.value);
                    return ca7.a;
                case 22:
                    String md5 = (String) p0;
                    return this.value + md5;
                case 23:
                    oy5 SQL13 = (oy5) p0;
                    my5.e(SQL13, this.value);
                    return ca7.a;
                case 24:
                    SpanInfo it3 = (SpanInfo) p0;
                    return EqualityUtils.isEqual(it3.key, this.value);
                case 25:
                    WorkDatabase workDatabase = (WorkDatabase) p0;
                    Function mapper = fl7.A;
                    jl7 workSpecDao = new jl7(workDatabase);
                    Object mapped = mapper.apply((List) RoomDbUtil.d(workSpecDao.a, true, true, new zu6(this.value, workSpecDao, 13)));
                    return (List) mapped;
                case 26:
                    oy5 SQL14 = (oy5) p0;
                    my5.e(SQL14, this.value);
                    return ca7.a;
                case 27:
                    String str2 = (String) p0;
                    return af6.N(str2) ? str2.length() < this.value.length() ? this.value : str2 : this.value.concat(str2);
                case 28:
                    dp5 useReaderConnection5 = (dp5) p0;
                    lp5 deleteStatement = useReaderConnection5.D0("DELETE FROM SystemIdInfo where work_spec_id=?");
                    try {
                        deleteStatement.M(1, this.value);
                        deleteStatement.z0();
                        return ca7.a;
                    } finally {
                        deleteStatement.close();
                    }
                default:
                    oy5 SQL15 = (oy5) p0;
                    SQL15.a(ly5.O, this.value);
                    return ca7.a;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
