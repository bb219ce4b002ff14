package unnamed;

import com.bradania.mendeley.R;

/** The purchase screen's helper line under a trial choice: that the trial needs no payment details. */
public final class PurchaseHelper {
    private PurchaseHelper() {
    }

    /** Shows the free-trial note on modifier, in the emphasis style while isHighlighted. */
    public static void showHelper(boolean isHighlighted, CoroutineOwner modifier, ComposeScope $composer, int $changed) {
        $composer.startRestartGroup(-1971168424);
        if ($composer.shouldExecute($changed & 1, ($changed & 19) != 18)) {
            TextStyling style = isHighlighted ? ThemeValues.typography($composer).emphasisStyle : ThemeValues.typography($composer).bodyStyle;
            long mutedColor = ThemeValues.colors($composer).mutedColor;
            Texts.text(
                StringResolver.get(R.string.purchase_trial_free_note_play, $composer), modifier, mutedColor, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, style, $composer, 0, 0, 131064
            );
        } else {
            $composer.skipToGroupEnd();
        }

        ScopeUpdate update = $composer.endRestartGroup();
        if (update != null) {
            update.block = new ActionFunction(isHighlighted, modifier, $changed, 1);
        }
    }
}
