/*
 * Groups an icon factory, two composable functions around a ReadAloudPlayer, and a zoom formatter.
 * The cancel icon is built once and kept in a static field. RenderThumbnail keeps one long[] in
 * the composition and hands it both to a launched SuspendTask and to a ViewLaunchBlock registered
 * through Effects.disposable for the current View. RenderContent passes value and a
 * ReadAloudContent lambda to e0a.b.
 */
package unnamed;

import android.view.View;

import java.text.NumberFormat;
import java.util.List;

public abstract class PaperIconsKt {
    public static BoxHost cachedCancelIcon;

    /**
     * The first call builds the 24 by 24 icon and stores it, and later calls return the same
     * instance.
     */
    public static final BoxHost getCancelIcon() {
        BoxHost icon = cachedCancelIcon;
        if (icon != null) {
            return icon;
        }
        IconBuilder iconBuilder = new IconBuilder("Outlined.Cancel", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96);
        int fillType = 0; // PathFillType.NonZero
        FillBrush solidColor = new FillBrush(zj0.b);
        // Outer circle: four quarter arcs of radius 10 around (12, 12), starting at the top point
        // (12, 2).
        ListBuilder path = ComposeShortcuts.startPath(12.0f, 2.0f);
        path.curveTo(6.47f, 2.0f, 2.0f, 6.47f, 2.0f, 12.0f);
        path.reflectiveCurveToRelative(4.47f, 10.0f, 10.0f, 10.0f);
        path.reflectiveCurveToRelative(10.0f, -4.47f, 10.0f, -10.0f);
        path.reflectiveCurveTo(17.53f, 2.0f, 12.0f, 2.0f);
        path.close();
        // Inner circle of radius 8, traced opposite to the outer one, so under the nonzero fill
        // rule only the ring between them is filled.
        path.moveTo(12.0f, 20.0f);
        path.curveToRelative(-4.41f, 0.0f, -8.0f, -3.59f, -8.0f, -8.0f);
        path.reflectiveCurveToRelative(3.59f, -8.0f, 8.0f, -8.0f);
        path.reflectiveCurveToRelative(8.0f, 3.59f, 8.0f, 8.0f);
        path.reflectiveCurveToRelative(-3.59f, 8.0f, -8.0f, 8.0f);
        // Closed outline of an X whose arm ends lie near (7, 7), (17, 7), (7, 17) and (17, 17),
        // centred on (12, 12).
        ComposeShortcuts.appendLines(path, 15.59f, 7.0f, 12.0f, 10.59f);
        path.lineTo(8.41f, 7.0f);
        path.lineTo(7.0f, 8.41f);
        path.lineTo(10.59f, 12.0f);
        path.lineTo(7.0f, 15.59f);
        path.lineTo(8.41f, 17.0f);
        path.lineTo(12.0f, 13.41f);
        path.lineTo(15.59f, 17.0f);
        path.lineTo(17.0f, 15.59f);
        ComposeShortcuts.appendLineSegment(path, 13.41f, 12.0f, 17.0f, 8.41f);
        IconBuilder.addPath(iconBuilder, path.nodes, 0, solidColor, 14336);
        BoxHost builtIcon = iconBuilder.build();
        cachedCancelIcon = builtIcon;
        return builtIcon;
    }

    public static final void RenderThumbnail(ReadAloudPlayer undoManager, cx1 composeScope, int i) {
        undoManager.getClass();
        composeScope.d0(407813872);
        int iH = (composeScope.h(undoManager) ? 4 : 2) | i;
        if (composeScope.R(iH & 1, (iH & 3) != 2)) {
            View view = (View) composeScope.j(AndroidLocals.VIEW);
            List list = undoManager.entries;
            int changedBits = iH & 14;
            po3 state = (po3) States.updated(undoManager, composeScope);
            Object objO = composeScope.O();
            Object empty = Composers.EMPTY;
            // The array is created only when nothing is stored yet and saved with l0, so
            // recompositions reuse the same array and both effects see the same instance.
            if (objO == empty) {
                objO = new long[]{0L};
                composeScope.l0(objO);
            }
            long[] jArr = (long[]) objO;
            PlaybackState undoState = undoManager.mode();
            boolean managerChanged = changedBits == 4 || composeScope.h(undoManager);
            boolean z2 = composeScope.h(jArr) | managerChanged;
            Object effect = composeScope.O();
            // The SuspendTask is rebuilt when undoManager or the array changed according to h, or
            // on first composition; Effects.launched also receives the current mode().
            if (z2 || effect == empty) {
                effect = new SuspendTask(undoManager, jArr, null, 2);
                composeScope.l0(effect);
            }
            Effects.launched((EffectBlock) effect, composeScope, undoState);
            // The ViewLaunchBlock is likewise recreated when the view, the updated state or the
            // array changes.
            boolean z3 = composeScope.h(view) | composeScope.f(state) | composeScope.h(jArr);
            Object disposable = composeScope.O();
            if (z3 || disposable == empty) {
                disposable = new ViewLaunchBlock(6, state, view, jArr);
                composeScope.l0(disposable);
            }
            Effects.disposable(view, (pv1) disposable, composeScope);
        } else {
            composeScope.U();
        }
        if5 scopeUpdate = composeScope.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new ThumbnailRestartLambda(undoManager, i);
        }
    }

    public static final void RenderContent(ReadAloudPlayer undoManager, xk3 value, cx1 composeScope, int i) {
        composeScope.d0(-1648864060);
        // Flags gain 32 when value changed and 16 otherwise; e0a.b gets them shifted down three
        // bits, masked with 14 and ORed with 48, e.g. 32 gives 4 | 48 = 52.
        int iH = (composeScope.h(undoManager) ? 4 : 2) | i | (composeScope.f(value) ? 32 : 16);
        if (composeScope.R(iH & 1, (iH & 19) != 18)) {
            e0a.b(value, s1a.f(1645171163, new ReadAloudContent(undoManager, 0), composeScope), composeScope, ((iH >> 3) & 14) | 48);
        } else {
            composeScope.U();
        }
        if5 scopeUpdate = composeScope.t();
        if (scopeUpdate != null) {
            scopeUpdate.d = new RestartLambda(undoManager, value, i, 13);
        }
    }

    /**
     * getNumberInstance uses the default locale, so separators vary; at most two fraction digits
     * are kept, e.g. 1.256f gives "1.26" in an English locale, and the text goes to c24.q with
     * "×".
     */
    public static final String formatZoom(float f) {
        NumberFormat numberInstance = NumberFormat.getNumberInstance();
        numberInstance.setMaximumFractionDigits(2);
        return c24.q(numberInstance.format(Float.valueOf(f)), "×");
    }
}
