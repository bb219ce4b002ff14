/*
 * Packs many small one-argument functions into one class. The variant fixed at construction picks
 * a case in invoke, which casts the argument to that case's type. The case then returns a field, a
 * built key or a test result, or returns UnitResult.INSTANCE after a side effect. An argument of
 * the wrong type for the chosen variant fails at the cast. Any variant outside 0 to 28 falls to
 * the default case, which treats the argument as a byte array.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import com.bradania.mendeley.core.BradaniaCore;

import java.util.Iterator;
import java.util.List;

public final class AccessorFunction implements DrawFunction {
    /**
     * Set once, so each instance runs the same case on every call.
     */
    public final int variant;

    public AccessorFunction(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object p0) {
        Object unit = UnitResult.INSTANCE;
        switch (this.variant) {
            case 0:
                Candidate it = (Candidate) p0;
                // The Candidate is cast but otherwise ignored; the answer is always false.
                return false;
            case 1:
                KeyedEntry it2 = (KeyedEntry) p0;
                return it2.key();
            case 2:
                KeyedEntry it3 = (KeyedEntry) p0;
                return it3.key();
            case 3:
                ReadAloudSentence it4 = (ReadAloudSentence) p0;
                return it4.spoken;
            case 4:
                SemanticsPropertyReceiver it5 = (SemanticsPropertyReceiver) p0;
                // Passes index 0 to PropertyActions.applyAt, while case 23 calls
                // PropertyActions.apply with no index.
                PropertyActions.applyAt(it5, 0);
                return unit;
            case 5:
                StoredHighlight it6 = (StoredHighlight) p0;
                return it6.id;
            case 6:
                InkStroke it7 = (InkStroke) p0;
                // Builds "ink:" + documentKey + ":" + strokeKey; document "d1" with stroke "s7"
                // gives "ink:d1:s7".
                StringBuilder sb = new StringBuilder("ink:");
                sb.append(it7.documentKey);
                sb.append(':');
                sb.append(it7.strokeKey);
                return sb.toString();
            case 7:
                ((Long) p0).longValue();
                return unit;
            case 8:
                ((Long) p0).longValue();
                return unit;
            case 9:
                ((Long) p0).longValue();
                return unit;
            case 10:
                return ((SearchHit) p0).pageIndex;
            case 11:
                // Returns the start of the hit's range via getFirst, while case 10 returns its
                // page index.
                return ((SearchHit) p0).range.getFirst();
            case 12:
                List it8 = (List) p0;
                // Feedback fires only when "first placement is SIDE" disagrees with the
                // sidePanelEnabled setting: SIDE with the setting false fires, SIDE with it true
                // does not.
                if ((CollectionJoiner.firstOf(it8) == PanelPlacement.SIDE)
                        != ((Boolean) AppSettings.sidePanelEnabled.getValue()).booleanValue()) {
                    Feedback.perform(FeedbackKind.DRAG);
                }
                return unit;
            case 13:
                NamedOption it9 = (NamedOption) p0;
                return it9.id;
            case 14:
                String id = (String) p0;
                // First option whose id matches, or null.
                Iterator it10 = NamedOption.all.iterator();
                while (it10.hasNext()) {
                    Object next = it10.next();
                    if (((NamedOption) next).id.equals(id)) {
                        return (NamedOption) next;
                    }
                }
                return null;
            case 15:
                StoredHighlight it11 = (StoredHighlight) p0;
                return it11.id;
            case 16:
                KeyHolder it12 = (KeyHolder) p0;
                return it12.key;
            case 17:
                StructureRow it13 = (StructureRow) p0;
                // Key is "structure:" + kind id + ":" + kindLabel; kind id "fig" with label "2"
                // gives "structure:fig:2".
                StringBuilder sb2 = new StringBuilder(it13.kind.id);
                sb2.append(":");
                String str = it13.kindLabel;
                sb2.append(str);
                return "structure:".concat(sb2.toString());
            case 18:
                PageSectionItem it14 = (PageSectionItem) p0;
                return it14.id;
            case 19:
                Throwable th = (Throwable) p0;
                // Passes only the exception's simple class name, not its message.
                AppLog.log("structure", "deposited structures lookup failed", th.getClass().getSimpleName());
                return unit;
            case 20:
                ViewState it15 = (ViewState) p0;
                // Cases 20 and 21 behave the same: true only for a ReadyViewState, and false for
                // null, since instanceof rejects null.
                return it15 instanceof ReadyViewState;
            case 21:
                ViewState it16 = (ViewState) p0;
                return it16 instanceof ReadyViewState;
            case 22:
                CanvasScope it17 = new CanvasScope((DrawScope) p0);
                long color = ColorValues.fromArgb(4293436221L);
                // Points are two floats packed into a long, first value in the high 32 bits.
                long start = (long) Float.floatToRawIntBits(-it17.dpToPx(12.0f)) << 32
                        | Float.floatToRawIntBits(0.0f) & 0xffffffffL;
                float width = it17.dpToPx(3.0f);
                // The line runs from (-12 dp, 0) to (3 dp, canvas height), with the height taken
                // from the low 32 bits of areaSize.
                float height = Float.intBitsToFloat((int) (it17.areaSize() & 0xffffffffL));
                CanvasScope.drawLine(it17, color, start,
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0f, null, 120);
                return unit;
            case 23:
                SemanticsPropertyReceiver it18 = (SemanticsPropertyReceiver) p0;
                PropertyActions.apply(it18);
                return unit;
            case 24:
                ContentBlock content = (ContentBlock) p0;
                // Matches the exact, case-sensitive type "equation".
                return content.type.equals("equation");
            case 25:
                PrintedLink printedLink = (PrintedLink) p0;
                // Cases 25 to 28 return the source or the target of a printed or a resolved link.
                return printedLink.source;
            case 26:
                PrintedLink printedLink2 = (PrintedLink) p0;
                return printedLink2.target;
            case 27:
                ResolvedLink it19 = (ResolvedLink) p0;
                return it19.source;
            case 28:
                ResolvedLink it20 = (ResolvedLink) p0;
                return it20.target;
            default:
                byte[] bytes = (byte[]) p0;
                // Returns whatever BradaniaCore.inkPlace produces for the bytes.
                return BradaniaCore.inkPlace(bytes);
        }
    }
}
