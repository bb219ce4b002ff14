/*
 * Maps two arguments to a localized string, a drawn label or a deferred request, choosing the
 * behavior by the kind fixed at construction. Kind 0 looks a product and field up in a fixed table
 * of string resources. Kinds 1, 3 and 4 fill resource templates with both arguments. Kind 2 draws
 * an empty-state label into a composer. Any other kind wraps an account-scoped API request in a
 * DeferredAction. Every branch draws on the stored context, either to resolve resources or to
 * build the account store.
 */
package unnamed;

import android.content.Context;

import com.bradania.mendeley.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProductLabelFunction implements Function2 {
    public final int kind;
    public final Context context;

    public ProductLabelFunction(Context context, int i) {
        this.kind = i;
        this.context = context;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0: {
                String product = (String) first;
                ProductField field = (ProductField) second;
                // Each branch compares this key against a fresh ValuePair. For example, ("zotero",
                // LINE) selects the Zotero line string, while ("latex", LINE) matches no branch.
                ValuePair key = new ValuePair(product, field);
                Number number;
                if (key.equals(new ValuePair("latex", ProductField.NAME))) {
                    number = R.string.family_product_latex_name;
                } else if (key.equals(new ValuePair("latex", ProductField.PRICE))) {
                    number = R.string.family_product_latex_price;
                } else if (key.equals(new ValuePair("latex", ProductField.REASON))) {
                    number = R.string.family_product_latex_reason;
                } else if (key.equals(new ValuePair("zotero", ProductField.NAME))) {
                    number = R.string.family_product_zotero_name;
                } else if (key.equals(new ValuePair("zotero", ProductField.LINE))) {
                    number = R.string.family_product_zotero_line;
                } else if (key.equals(new ValuePair("zotero", ProductField.PRICE))) {
                    number = R.string.family_product_zotero_price;
                } else if (key.equals(new ValuePair("mendeley", ProductField.NAME))) {
                    number = R.string.family_product_mendeley_name;
                } else if (key.equals(new ValuePair("mendeley", ProductField.LINE))) {
                    number = R.string.family_product_mendeley_line;
                } else if (key.equals(new ValuePair("mendeley", ProductField.PRICE))) {
                    number = R.string.family_product_mendeley_price;
                } else if (key.equals(new ValuePair("read", ProductField.NAME))) {
                    number = R.string.family_product_read_name;
                } else if (key.equals(new ValuePair("read", ProductField.LINE))) {
                    number = R.string.family_product_read_line;
                } else if (key.equals(new ValuePair("read", ProductField.PRICE))) {
                    number = R.string.family_product_read_price;
                } else if (key.equals(new ValuePair("check", ProductField.NAME))) {
                    number = R.string.family_product_check_name;
                } else if (key.equals(new ValuePair("check", ProductField.LINE))) {
                    number = R.string.family_product_check_line;
                } else if (key.equals(new ValuePair("check", ProductField.PRICE))) {
                    number = R.string.family_product_check_price;
                } else if (key.equals(new ValuePair("check", ProductField.ADDS))) {
                    number = R.string.family_product_check_adds;
                } else if (key.equals(new ValuePair("check", ProductField.REASON))) {
                    number = R.string.family_product_check_reason;
                } else {
                    number = null;
                }
                // Unmatched pairs return null instead of throwing, so a caller must handle a
                // missing label.
                return number != null ? context.getString(number.intValue()) : null;
            }
            case 1: {
                String name = (String) first;
                // Unboxing throws if the second argument is null. The count is turned into a
                // string before substitution.
                int count = (Integer) second;
                return context.getString(R.string.check_trail_badge_more, name, String.valueOf(count));
            }
            case 2: {
                ComposeScope composer = (ComposeScope) first;
                int changed = (Integer) second;
                // Bit 0 of changed is passed on. The second argument is false only when the low
                // two bits equal 2, so changed 2 gives false and changed 3 gives true. When
                // shouldRun returns false, the group is skipped.
                if (composer.shouldRun(changed & 1, (changed & 3) != 2)) {
                    String label = context.getString(R.string.widget_continue_reading_empty);
                    // Draws the empty-state text at 14 sp in the standard font. The remaining
                    // arguments are fixed values.
                    LabelText.draw(label, null, new LabelStyle(FontDefaults.standard, new FontSize(TextUnits.sp(14)), null, 124), 0, composer, 0, 10);
                } else {
                    composer.skip();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                String source = (String) first;
                String target = (String) second;
                return context.getString(R.string.translation_export_md_languages, source, target);
            }
            case 4: {
                Integer count = (Integer) first;
                Integer total = (Integer) second;
                // Both counts reach the template as boxed Integers, unlike kind 1, which passes
                // its count as a string.
                return context.getString(R.string.translation_export_md_untranslated, count, total);
            }
            // Every kind outside 0 to 4 lands here and returns a DeferredAction that wraps the
            // request, not text. A new AccountStore is built on every call.
            default: {
                String firstValue = (String) first;
                String secondValue = (String) second;
                // The store is bound to whichever account is active when the call is made.
                AccountStore api = new AccountStore(context, AccountPrefs.getActiveAccountId());
                PendingApiRequest request = new PendingApiRequest(api, firstValue, secondValue);
                return new DeferredAction(6, request);
            }
        }
    }
}
