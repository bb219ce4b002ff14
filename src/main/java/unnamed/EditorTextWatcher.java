package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

public final class EditorTextWatcher implements TextWatcher {

    public final EditorView view;
    public boolean enabled = true;
    public HighlightTask highlightTask;

    public EditorTextWatcher(EditorView view) {
        this.view = view;
    }

    public static void restyleText(EditText field, int mode) {
        if (mode != 1) return;
        if (field == null || !field.isAttachedToWindow()) return;
        Editable spannable = field.getEditableText();
        int selectionStart = Selection.getSelectionStart(spannable);
        int selectionEnd = Selection.getSelectionEnd(spannable);
        SpanStyler styler = SpanStyler.instance();
        styler.apply(0, spannable == null ? 0 : spannable.length(), 0, (Spannable) spannable);
        if (selectionStart >= 0 && selectionEnd >= 0) {
            Selection.setSelection((Spannable) spannable, selectionStart, selectionEnd);
        } else if (selectionStart >= 0) {
            Selection.setSelection((Spannable) spannable, selectionStart);
        } else if (selectionEnd >= 0) {
            Selection.setSelection(spannable, selectionEnd);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start,
                                  int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence seq, int start,
                              int before, int count) {
        if (view.isInEditMode()) return;
        if (!enabled) return;
        if (!SpanStyler.isEnabled()) return;
        if (before > count) return;
        if (!(seq instanceof Spannable)) return;

        int mode = SpanStyler.instance().mode();
        if (mode == 0 || mode == 3) {
            SpanStyler styler = SpanStyler.instance();
            if (highlightTask == null) {
                highlightTask = new HighlightTask(view);
            }
            styler.schedule(highlightTask);
        } else if (mode == 1) {
            SpanStyler.instance().apply(start, start + count, 0, (Spannable) seq);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
