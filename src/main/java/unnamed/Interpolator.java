package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.KeyframesSpec;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.window.PopupLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class Interpolator implements pv1 {
    public final int kind;

    public Interpolator(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        ca7 unit = ca7.a;
        switch (this.kind) {
            case 0:
                return Long.valueOf(((File) ((q94) obj).i).lastModified());
            case 1:
                Object obj2 = ((ImportEntry) obj).displayName;
                if (obj2 == null) {
                    return ((ImportEntry) obj).name;
                }
                return obj2;
            case 2:
                Object obj3 = ((ImportEntry) obj).displayName;
                return obj3 == null ? ((ImportEntry) obj).name : obj3;
            case 3:
                my5.b((oy5) obj);
                return unit;
            case 4:
                my5.b((oy5) obj);
                return unit;
            case 5:
                return null;
            case 6:
                return null;
            case 7: {
                q94 pair = (q94) obj;
                String encode;
                try {
                    encode = URLEncoder.encode((String) pair.i, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw rethrow(e);
                }
                return ((String) pair.h) + '=' + encode;
            }
            case 8:
                Log.i("ContosoRename", (String) obj);
                return unit;
            case 9: {
                AppSettings.renameNetworkLookup.setValue((Boolean) obj);
                SharedPreferences preferences = AppSettings.prefs;
                if (preferences != null) {
                    CaseConverter.putBoolean(preferences, "bradania.rename.networkLookup", ((Boolean) obj).booleanValue());
                }
                return unit;
            }
            case 10: {
                AppSettings.renameAsciiOnly.setValue((Boolean) obj);
                SharedPreferences preferences = AppSettings.prefs;
                if (preferences != null) {
                    CaseConverter.putBoolean(preferences, "bradania.rename.asciiOnly", ((Boolean) obj).booleanValue());
                }
                return unit;
            }
            case 11:
                Byte b = (Byte) obj;
                b.byteValue();
                return String.format("", Arrays.copyOf(new Object[]{b}, 1));
            case 12:
                return Boolean.valueOf(
                        ((String) obj).equals("qwen3-embedding-0.6b-q8_0"));
            case 13:
                return unit;
            case 14:
                Byte b2 = (Byte) obj;
                b2.byteValue();
                return String.format("", Arrays.copyOf(new Object[]{b2}, 1));
            case 15:
                Byte b3 = (Byte) obj;
                b3.byteValue();
                return String.format("", Arrays.copyOf(new Object[]{b3}, 1));
            case 16:
                return FormatUtils.concat("<", fk4.b((String) obj), ">");
            case 17: {
                // splits "key=value" into a pair, or null when there is no '='
                String str = (String) obj;
                q94 pair = null;
                int separator = af6.J(str, '=', 0, 6);
                if (separator >= 0) {
                    pair = new q94(str.substring(0, separator), str.substring(separator + 1));
                }
                return pair;
            }
            case 18:
                return unit;
            case 19:
                return unit;
            case 20:
                return af6.o0((String) obj, ' ', '\t');
            case 21:
                PopupLayout ro4 = (PopupLayout) obj;
                if (ro4.isAttachedToWindow()) {
                    ro4.updatePosition();
                }
                return unit;
            case 22:
                AnimationVector1D visualEducationPanel = (AnimationVector1D) obj;
                return visualEducationPanel.getValue();
            case 23:
                ((Integer) obj).intValue();
                return obj;
            case 24:
                ((Integer) obj).intValue();
                return obj;
            case 25:
                // PROCESS_TEXT handlers this app may launch: its own, or exported ones it holds the permission for
                Context context4 = (Context) obj;
                PackageManager packageManager = context4.getPackageManager();
                List<ResolveInfo> queryIntentActivities = packageManager
                        .queryIntentActivities(new Intent()
                                .setAction("android.intent.action.PROCESS_TEXT")
                                .setType("text/plain"), 0);
                Collection v = new ArrayList(queryIntentActivities.size());
                int i = 0;
                int i2 = queryIntentActivities.size();
                while (i < i2) {
                    Object obj4 = queryIntentActivities.get(i);
                    ResolveInfo resolveInfo = (ResolveInfo) obj4;
                    if (context4.getPackageName().equals(resolveInfo.activityInfo.packageName) || (resolveInfo.activityInfo.exported && (resolveInfo.activityInfo.permission == null || context4.checkSelfPermission(resolveInfo.activityInfo.permission) == 0))) {
                        v.add(obj4);
                    }
                    i++;
                }
                return v;
            case 26:
                KeyframesSpec.KeyframesSpecConfig lm2 = (KeyframesSpec.KeyframesSpecConfig) obj;
                lm2.setDurationMillis(6000);
                lm2.using(lm2.at(Float.valueOf(90.0f), 300), EasingKt.getFastOutSlowInEasing());
                lm2.at(Float.valueOf(90.0f), 1500);
                lm2.at(Float.valueOf(180.0f), 1800);
                lm2.at(Float.valueOf(180.0f), 3000);
                lm2.at(Float.valueOf(270.0f), 3300);
                lm2.at(Float.valueOf(270.0f), 4500);
                lm2.at(Float.valueOf(360.0f), 4800);
                lm2.at(Float.valueOf(360.0f), 6000);
                return unit;
            case 27:
                my5.i((oy5) obj, ProgressBarRangeInfo.Companion.getIndeterminate());
                return unit;
            case 28:
                SessionHost zp2 = new SessionHost((ContentDrawScope) obj);
                DbHandle mainController = zp2.drawScope.drawContext;
                long A = mainController.size();
                mainController.canvas().save();
                try {
                    ((TransformHandle) mainController.transform).clipRect(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1);
                    zp2.drawContent();
                    return unit;
                } finally {
                    CommonHelpers.restoreCanvas(mainController, A);
                }
            default:
                Float f = (Float) obj;
                f.getClass();
                // PullToRefreshStateImpl(Animatable(f, Float.VectorConverter)): its constructor is private, its Saver makes the same
                return PullToRefreshStateImpl.Companion.getSaver().restore(f);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
